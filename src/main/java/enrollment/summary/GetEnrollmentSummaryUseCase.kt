package enrollment.summary

import app.enrollment.api.EnrollmentApi
import app.logging.error
import app.ui.helpers.ErrorMapper
import enrollment.summary.mapper.toSummary
import app.enrollment.summary.EnrollmentSummary
import logging.getLogger
import network.ApiClient
import api.ApiResult
import network.apiCall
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
            is ApiResult.Success -> result.value?.let { response ->
                try {
                    Result2.Success(response.toSummary())
                } catch (ex: Exception) {
                    getLogger().error("failed to map result: $ex", ex)
                    BannerViewModel
                }
            } ?: ApiResultFallback
            is ApiResult.ApiError -> ErrorMapper.map(result.errorCode, result.errorData)
        }
    }
}
