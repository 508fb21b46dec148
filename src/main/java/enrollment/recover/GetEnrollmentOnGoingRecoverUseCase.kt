package enrollment.recover

import api.ApiResult
import app.account.programs.ServiceCodeProvider
import app.ext.logger
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ApiResultFailure
import app.result.Result2
import app.ui.helpers.ErrorMapper
import enrollment5.EnrollmentOnGoingRecover

class GetEnrollmentOnGoingRecoverUseCase(
    private val apiClient: ServiceCodeProvider,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * Maps the ongoing recover response; a successful result also stores its unit in preferences.
     */
    suspend operator fun invoke(): Result2<EnrollmentOnGoingRecover> {
        return when (
            val response = apiClient.apiCall {
                apiClient.getEnrollmentOnGoingRecover()
            }
        ) {
            is ApiResult.Success -> response.value?.let {
                try {
                    return@let Result2.Success(
                        EnrollmentOnGoingRecover(
                            enrollmentId = it.enrollmentUuid,
                            currentStep = it.currentStep,
                            clientReference = it.clientReference,
                            unit = it.unit,
                        ),
                    )
                } catch (e: Exception) {
                    // Any exception while building the model is logged and reported as
                    // ApiResultFailure.
                    logger.error("failed to map result: $e", e)
                    return@let ApiResultFailure
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.toFailure(
                response.errorCode,
                response.errorData,
            )
        }.also { result ->
            if (result is Result2.Success) {
                // Only a success writes the preference; failures leave the previous value in
                // place.
                appSharedPreferences.pushNotificationPayloadContent =
                    result.data.unit
            }
        }
    }
}
