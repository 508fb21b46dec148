/*
 * Requests the enrollment recovery for one unit through the injected client and returns a Result2.
 * A non-null success body is converted with toDisplayModel. A null body or a conversion exception
 * yields ApiResultFallback, and an API error goes to ErrorMapper. Only on Success is the returned
 * enrollmentUuid saved in member preferences.
 */
package enrollment.recover

import api.ApiResult
import app.ext.logger
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.ApiResultFallback as ApiResultFailure
import app.result.Result2
import app.schedule.pickup.SchedulePickupAddressServiceCodeProvider
import app.ui.helpers.ErrorMapper
import enrollment.recover2.EnrollmentRecoverResponse
import enrollment.recover2.getEnrollmentRecoverRequest
import enrollment5.EnrollmentRecover
import app.actions.toDisplayModel
import app.logging.error
import retrofit2.Response

class GetEnrollmentRecoverUseCase(
    private val apiClient: SchedulePickupAddressServiceCodeProvider,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * Starts (or resumes) the enrollment of the unit.
     */
    suspend operator fun invoke(unit: String): Result2<EnrollmentRecover> {
        return when (
            val response = apiClient.apiCall {
                apiClient.getEnrollmentRecoverRequest(unit) as Response<Any>
            }
        ) {
            is ApiResult.Success -> (response.value as EnrollmentRecoverResponse?)?.let {
                try {
                    // Any exception from toDisplayModel is caught below, so a malformed body
                    // becomes a fallback result instead of propagating.
                    return@let Result2.Success(it.toDisplayModel())
                } catch (e: Exception) {
                    logger.error("failed to map result: $e", e)
                    return@let ApiResultFailure
                }
            } ?: ApiResultFallback

            is ApiResult.ApiError -> ErrorMapper.map(
                response.errorCode,
                response.errorData,
            )
        }.also { result ->
            if (result is Result2.Success) {
                // A failed or errored call leaves the previously stored enrollmentUuid unchanged.
                appSharedPreferences.enrollmentUuid = result.data.enrollmentUuid
            }
        }
    }
}
