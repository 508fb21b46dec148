/*
 * Fetches the finished-enrollment summary for the saved enrollment uuid and a display name, and
 * turns the API result into a Result2.
 */
package enrollment.summary

import app.enrollment.api.EnrollmentApi
import app.logging.error
import app.ui.helpers.ErrorMapper
import enrollment.summary2.toSummary
import app.enrollment.summary.EnrollmentSummary
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import app.ext.getLogger
import retrofit2.Response
import api.ApiResult
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2

class GetEnrollmentSummaryUseCase(
    private val apiClient: EnrollmentUuidTypeKeyRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend operator fun invoke(displayName: String): Result2<EnrollmentSummary> {
        val patientPassword = appSharedPreferences.enrollmentUuid
        val result = apiClient.apiCall {
            // The typed response is cast to Response<Any> so that the shared apiCall wrapper can
            // take it.
            apiClient.repository.getEnrollmentFinished(patientPassword, displayName) as Response<Any>
        }
        return when (result) {
            is ApiResult.Success -> (result.value as EnrollmentSummaryResponse?)?.let { response ->
                try {
                    Result2.Success(response.toSummary())
                } catch (ex: Exception) {
                    getLogger().error("failed to map result: $ex", ex)
                    ApiResultFallback
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
