/*
 * Asks the server through submit whether chat is shown to the user and returns that flag as a
 * Result; a null body gives the fallback failure and API errors are mapped by ErrorMapper.
 */
package app.login

import api.ApiResult
import app.logging.error
import app.ui.helpers.ErrorMapper
import ext.getLogger
import requests2.MoveServiceCodeProvider
import app.result.ApiResultFallback
import app.result.Result2 as Result
import app.result.ApiResultFallback as ResultFailure

class GetChatReadyUseCase(private val apiClient: MoveServiceCodeProvider) {

    suspend operator fun invoke(): Result<Boolean?> {
        val start = apiClient.apiCall { apiClient.submit() }
        return when (start) {
            is ApiResult.Success -> {
                try {
                    val data = start.value
                    if (data != null) {
                        // The flag is nullable, so a success can still carry null.
                        Result.Success(data.showChatToUser)
                    } else {
                        ApiResultFallback
                    }
                } catch (e: Exception) {
                    // Any exception while reading the value is logged and returned as the fallback
                    // failure.
                    getLogger().error("failed to map result: $e", e)
                    ResultFailure
                }
            }

            is ApiResult.ApiError -> ErrorMapper.map(start.errorCode, start.errorData)
        }
    }
}
