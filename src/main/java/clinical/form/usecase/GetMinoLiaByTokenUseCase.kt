/*
 * Loads a form by token and turns its pages into a PageFilter, mapping failures to error results.
 * A preference flag, read before the request, decides how 400 and 404 error bodies are parsed.
 * Every branch then passes through finishError, which turns the generic fallback into
 * UnmappedFallback.
 */
package clinical.form.usecase

import api.ApiResult
import app.clinical.form.PageFilter
import app.clinical.form2.toFormPages
import app.ext.logger
import app.ext.parseResponse
import app.logging.error
import app.preferences2.ChatPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ErrorFallback
import app.result.FormErrorResponse
import app.result.Result2 as Result
import app.result.UnmappedFallback
import com.talratix.guarda.clinical.form.logic.MinoLiaType
import com.talratix.guarda.clinical.form.logic.form.GetMinoLiaByTokenRequest
import java.net.HttpURLConnection

class GetMinoLiaByTokenUseCase(
    private val getMinoLiaByTokenRequest: GetMinoLiaByTokenRequest,
    private val chatPreferences: ChatPreferences,
) {
    suspend operator fun invoke(
        token: String,
        minoLiaType: MinoLiaType,
    ): Result<PageFilter> {
        return try {
            // The flag is read inside the outer try, so a NoSuchElementException here is also
            // caught below.
            val monaLisaEnabled = chatPreferences.monaLisaEnabled.get()

            when (val result = getMinoLiaByTokenRequest(token)) {
                is ApiResult.Success -> result.value?.let {
                    try {
                        // The pages are built from the given type, the response payload as
                        // condition JSON, and the previous outcomes. The first and third arguments
                        // are fixed.
                        val pageFilter = PageFilter(
                            0,
                            it.pages.toFormPages(
                                minoLiaType,
                                conditionsJson = it.payload,
                                outcomeMap = it.previousOutcomes,
                            ),
                            true,
                        )
                        Result.Success(pageFilter)
                    } catch (e: Exception) {
                        logger.error("failed to map result: $e", e)
                        ErrorFallback
                    }
                } ?: ApiResultFallback

                is ApiResult.ApiError -> {
                    // Only 400 and 404 with the flag on are parsed as FormErrorResponse. Every
                    // other status, and those two with the flag off, are parsed as
                    // ApiResultFallback.
                    val mappedError = when (result.httpStatusCode) {
                        HttpURLConnection.HTTP_BAD_REQUEST, HttpURLConnection.HTTP_NOT_FOUND -> {
                            if (monaLisaEnabled) {
                                parseResponse(
                                    FormErrorResponse::class.java, result.errorData,
                                )
                            } else {
                                parseResponse(
                                    ApiResultFallback::class.java, result.errorData,
                                )
                            }
                        }
                        else -> parseResponse(
                            ApiResultFallback::class.java, result.errorData,
                        )
                    }
                    mappedError
                }
            }.finishError()
        } catch (e: NoSuchElementException) {
            // A NoSuchElementException anywhere while loading the form is reported as an unmapped error.
            UnmappedFallback
        }
    }

    /**
     * An exception while mapping the error is logged and gives ApiResultFallback directly, without
     * the replacement below.
     */
    private fun Result<PageFilter>.finishError(): Result<PageFilter> = try {
        when (this) {
            is Result.Success, is Result.Loading -> this
            is Result.ErrorResult -> {
                // ErrorFallback is ApiResultFallback under another name. So a success with a null
                // body, or a page-mapping exception, comes out as UnmappedFallback.
                if (this == ErrorFallback) {
                    UnmappedFallback
                } else {
                    this
                }
            }
        }
    } catch (e: Exception) {
        logger.error("failed to map error result: $e", e)
        ApiResultFallback
    }
}
