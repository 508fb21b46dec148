/*
 * Calls the signup-type endpoint for a client and turns the outcome into a Result2. A non-null
 * body becomes a ClientValidationResult. A null body or a mapping exception gives the
 * ApiResultFallback value, and an API error goes through ErrorMapper. The endpoint's target is
 * cast to ClientValidationApi, so the ServiceEndpoint passed in must wrap that interface.
 */
package app.login.clientvalidation

import app.logging.error
import api.ApiResult
import app.bodymass.ServiceEndpoint
import app.ext.logger
import app.chipper2.EventLogger
import retrofit2.Response
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFailure
import app.ui.helpers.ErrorMapper

class GetClientValidationUseCase(
    private val apiClient: ServiceEndpoint,
) {

    /**
     * Fetches the signup method and coverage for [clientId].
     */
    internal suspend fun invoke(clientId: String): Result2<ClientValidationResult> {
        // The response is widened to Response<Any> for apiCall, and its value is cast back to
        // ClientValidationResponse below.
        val apiResult = apiClient.apiCall { (apiClient.target as ClientValidationApi).getSignupType(clientId) as Response<Any> }
        return when (apiResult) {
            is ApiResult.Success -> {
                (apiResult.value as ClientValidationResponse?)?.let { signupResponse ->
                    try {
                        Result2.Success(
                            ClientValidationResult(
                                signupMethod = signupResponse.signupMethod,
                                coverage = signupResponse.coverage,
                            ),
                        )
                    } catch (exception: Exception) {
                        logger.error("failed to map result: $exception", exception)
                        // ResultFailure is an import alias of ApiResultFallback, so this path
                        // returns the same value as a null body.
                        ResultFailure
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> ErrorMapper.map(apiResult.errorCode, apiResult.errorData)
        }
    }
}
