package com.talratix.guarda.deeplink.deferred.usecases

import api.ApiResult
import com.talratix.guarda.deeplink.deferred.DeferredDeeplink
import com.talratix.guarda.deeplink.deferred.GetDeferredDeeplinkRequest
import com.talratix.guarda.deeplink.deferred.mapper.toDomain
import app.ui.helpers.ErrorMapper
import app.ext.logger
import app.logging.error
import app.result.ApiResultFallback
import app.result.Result2 as DataResult
import app.result.ApiResultFallback as MappingFailure

class GetDeferredDeeplinkUseCase(
    val getDeferredDeeplinkRequest: GetDeferredDeeplinkRequest
) {
    /**
     * API errors pass their code and body on through ErrorMapper.
     */
    suspend operator fun invoke(): DataResult<DeferredDeeplink> {
        return when (val response = getDeferredDeeplinkRequest()) {
            is ApiResult.Success -> {
                val data = response.value
                // A null body skips mapping and falls through the elvis to ApiResultFallback.
                data?.let {
                    try {
                        // Any exception thrown while building DeferredDeeplink is caught below, so
                        // it never escapes invoke.
                        DataResult.Success(it.toDomain())
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        MappingFailure
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> ErrorMapper.map(response.errorCode, response.errorData)
        }
    }
}
