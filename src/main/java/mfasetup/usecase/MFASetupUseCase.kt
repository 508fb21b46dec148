/*
 * Fetches the setup methods offered for an email address and turns the outcome into a Result2. The
 * request runs through the API client's apiCall, which yields an ApiResult. A success is converted
 * to a list of MfaMethod, and an API error is passed to ErrorMapper with its code and data.
 */
package mfasetup.usecase

import app.logging.error
import api.ApiResult
import app.chipper2.EventLogger
import app.ext.logger
import app.result.ApiResultFallback
import app.result.ApiResultFallback as MappingFallback
import app.result.Result2
import app.ui.helpers.ErrorMapper
import app.signup.EligibilityServiceCodeSource as ApiClient
import com.talratix.guarda.authentication.mfasetup.toMfaOptions
import mfa.setup.MfaMethod
import mfa.setup.MfaSetupRequestInvoke
import mfa.setup.MfaSetupResponse
import retrofit2.Response

class MfaSetupUseCase(
    private val apiClient: ApiClient,
) {

    suspend operator fun invoke(emailAddress: String): Result2<List<MfaMethod>> {
        val result = apiClient.apiCall { MfaSetupRequestInvoke(apiClient, emailAddress)() as Response<Any> }

        return when (result) {
            is ApiResult.Success -> {
                // A success whose value is null falls through to ApiResultFallback.
                result.value?.let { response ->
                    try {
                        // The cast and toMfaOptions() both sit inside the try, so a body of
                        // another type or a mapping error is logged and returns MappingFallback.
                        // MappingFallback is ApiResultFallback under an import alias.
                        Result2.Success((response as MfaSetupResponse).toMfaOptions())
                    } catch (e: Exception) {
                        logger().error("failed to map result: $e", e)
                        MappingFallback
                    }
                } ?: ApiResultFallback
            }

            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
