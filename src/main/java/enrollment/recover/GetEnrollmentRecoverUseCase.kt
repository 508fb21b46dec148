package enrollment.recover

import api.ApiResult
import app.ext.logger
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ApiResultFailure
import app.result.Result2
import app.schedule.pickup.SchedulePickupAddressServiceCodeProvider
import app.ui.helpers.ErrorMapper
import enrollment5.EnrollmentRecover

class GetEnrollmentRecoverUseCase(
    private val apiClient: SchedulePickupAddressServiceCodeProvider,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * A null enrollmentId is passed to the call unchanged.
     */
    suspend operator fun invoke(enrollmentId: String?): Result2<EnrollmentRecover> {
        return when (
            val response = apiClient.apiCall {
                apiClient.getEnrollmentRecover(enrollmentId)
            }
        ) {
            is ApiResult.Success -> response.value?.let {
                try {
                    // toDisplayModel may throw; that is caught below and reported as
                    // ApiResultFailure.
                    return@let Result2.Success(it.toDisplayModel())
                } catch (e: Exception) {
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
                // Only a successful result overwrites the stored enrollmentUuid; failures and
                // fallbacks keep the old one.
                appSharedPreferences.enrollmentUuid = result.data.enrollmentUuid
            }
        }
    }
}
