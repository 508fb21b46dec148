/*
 * Submits the member's pain-area answers for enrollment and turns the reply into the next
 * navigation step. It reads the stored enrollment uuid and wraps the answers with the schema
 * version. It then runs the request through the service's apiCall wrapper and maps a success or an
 * API error to a Result2.
 */
package enrollment.painareas2

import academy.audio.requests.AudioLikeServiceRequest
import api.ApiResult
import app.enrollment6.EnrollmentNavigation
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.content.EnrollmentPainAreasDataResponse
import enrollment.content.EnrollmentPainAreasRequestBody
import enrollment.content.SubmitPainAreasCoroutine
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentPostResponse
import sessionsetup.toNavigationUi

class SubmitEnrollmentPainAreasUseCase(
    private val apiService: AudioLikeServiceRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend operator fun invoke(
        schemaVersion: Int,
        schemaName: String,
        requestData: EnrollmentPainAreasDataResponse
    ): Result2<EnrollmentNavigation> {
        // The stored enrollment uuid is the first path segment of the call.
        val token = appSharedPreferences.enrollmentUuid
        val requestBody = EnrollmentPainAreasRequestBody(requestData, schemaVersion)

        val response = apiService.apiCall(apiCall = SubmitPainAreasCoroutine(apiService, token, schemaName, requestBody)::invoke)
        return when (response) {
            is ApiResult.Success -> {
                val value = response.value as EnrollmentPostResponse?
                val navigation = value?.toNavigationUi()
                // A null response body and a response that toNavigationUi maps to null both end in
                // ApiResultFallback, not in an exception.
                if (navigation != null)
                    Result2.Success(navigation)
                else
                    ApiResultFallback
            }
            is ApiResult.ApiError -> {
                val errorData = response.errorData
                val errorCode = response.errorCode
                val errorMessage = response.errorMessage
                // The error class is chosen from the message and the code together, and
                // parseResponse then reads errorData into that class.
                val errorMapper = EnrollmentErrorMapper.errorClassFor(errorMessage, errorCode)
                parseResponse(errorMapper, errorData)
            }
        }
    }
}
