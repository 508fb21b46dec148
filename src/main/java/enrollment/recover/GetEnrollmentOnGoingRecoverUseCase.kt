/*
 * Fetches the member's ongoing enrollment recovery through the service client and converts it into
 * a Result2. A non-null success body is copied field by field into EnrollmentOnGoingRecover. A
 * null body or a mapping exception gives ApiResultFallback, and an API error is handed to
 * ErrorMapper. Only a Success result writes its unit into member preferences.
 */
package enrollment.recover

import api.ApiResult
import app.account.programs.ServiceCodeProvider
import app.ext.logger
import app.logging.error
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ApiResultFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import enrollment.recover2.EnrollmentOnGoingRecoverResponse
import enrollment.recover2.getEnrollmentOnGoingRecoverRequest
import enrollment5.EnrollmentOnGoingRecover
import retrofit2.Response

class GetEnrollmentOnGoingRecoverUseCase(
    private val apiClient: ServiceCodeProvider,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend operator fun invoke(): Result2<EnrollmentOnGoingRecover> {
        return when (
            val response = apiClient.apiCall {
                apiClient.getEnrollmentOnGoingRecoverRequest() as Response<Any>
            }
        ) {
            is ApiResult.Success -> (response.value as EnrollmentOnGoingRecoverResponse?)?.let {
                try {
                    return@let Result2.Success(
                        EnrollmentOnGoingRecover(
                            enrollmentUuid = it.enrollmentUuid,
                            currentStep = it.currentStep,
                            clientReference = it.clientReference,
                            unit = it.unit,
                        ),
                    )
                } catch (e: Exception) {
                    logger.error("failed to map result: $e", e)
                    // ApiResultFailure is just an import alias of ApiResultFallback, so a failed
                    // mapping and a null body return the same value.
                    return@let ApiResultFailure
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.map(
                response.errorCode,
                response.errorData,
            )
        }.also { result ->
            if (result is Result2.Success) {
                // Stored only after success, so a failed call leaves the previously saved unit in
                // place.
                appSharedPreferences.enrollmentOnGoingRecoverUnit =
                    result.data.unit
            }
        }
    }
}
