/*
 * Sends a patient's demographics answers for one session to the enrollment API and returns the
 * navigation that the server replies with. invoke wraps the version and optional answers in
 * EnrollmentDemographicsRequestBody and runs SubmitEnrollmentDemographicsInfoRequest inside
 * apiClient.apiCall. A success is mapped through toNavigationUi, and an error goes through
 * EnrollmentErrorMapper and parseResponse.
 */
package app.enrollment.demographics

import api.ApiResult
import app.clientselection.ClientServiceCodeRequest
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.demographics.EnrollmentDemographicsRequestBody
import enrollment.demographics.EnrollmentDemographicsRequestBodyData
import enrollment.model.EnrollmentErrorMapper
import app.enrollment6.EnrollmentNavigation
import enrollment.demographics.SubmitEnrollmentDemographicsInfoRequest
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import sessionsetup.toNavigationUi

class SubmitEnrollmentDemographicsInfoUseCase(
    private val apiClient: ClientServiceCodeRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend operator fun invoke(
        version: Int,
        patientId: String,
        sessionId: String,
        body: EnrollmentDemographicsRequestBodyData?,
    ): Result2<EnrollmentNavigation> {
        // The token is read fresh from preferences on every submit.
        val token = appSharedPreferences.enrollmentUuid
        // A null body is sent as null data, still paired with the caller's version.
        val request = EnrollmentDemographicsRequestBody(
            version = version,
            data = body
        )
        return when (val result = apiClient.apiCall {
            // The request object is built with the client and its arguments and then invoked at
            // once with ().
            SubmitEnrollmentDemographicsInfoRequest(apiClient, token, patientId, sessionId, request)() as Response<Any>
        }) {
            is ApiResult.Success -> {
                // An empty success body yields ApiResultFallback; otherwise toNavigationUi maps it
                // to the steps around it.
                val response = result.value as EnrollmentPostResponse? ?: return ApiResultFallback
                Result2.Success(response.toNavigationUi())
            }
            is ApiResult.ApiError -> {
                // Errors are classified from both message and code before parseResponse turns them
                // and errorData into the failed result.
                parseResponse(
                    EnrollmentErrorMapper.errorClassFor(
                        result.errorMessage,
                        result.errorCode
                    ),
                    result.errorData
                )
            }
        }
    }
}
