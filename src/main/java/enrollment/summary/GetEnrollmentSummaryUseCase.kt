package enrollment.summary

import app.enrollment.api.EnrollmentApi
import enrollment.summary.mapper.toSummary
import app.enrollment.summary.EnrollmentSummary
import logging.getLogger
import logging.logError
import network.ApiClient
import api.ApiResult
import network.apiCall
import network.mapApiError
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import result.BannerViewModel
import app.result.Result2

class GetEnrollmentSummaryUseCase(
    private val apiClient: ApiClient<EnrollmentApi>,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * A successful call with a null body gives ApiResultFallback, and API errors go through
     * mapApiError.
     */
    suspend operator fun invoke(displayName: String): Result2<EnrollmentSummary> {
        val patientPassword = appSharedPreferences.patientPassword
        val result = apiClient.apiCall {
            apiClient.api.getEnrollmentFinished(patientPassword, displayName)
        }
        return when (result) {
            is ApiResult.Success -> result.data?.let { response ->
                try {
                    Result2.Success(response.toSummary())
                } catch (ex: Exception) {
                    logError(getLogger(), "failed to map result: $ex", ex)
                    BannerViewModel
                }
            } ?: ApiResultFallback
            is ApiResult.Error -> mapApiError(result.error, result.message)
        }
    }
}
