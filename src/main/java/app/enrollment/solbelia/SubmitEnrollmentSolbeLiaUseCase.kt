/*
 * Submits the chosen therapist for the current enrollment and returns the next navigation step.
 * The therapist id is wrapped in the data object and paired with the version in the request body.
 * That body is posted with the stored enrollment uuid and the locale. A success body is converted
 * with toNavigationUi, while an API error takes the same error mapping and parseResponse path as
 * the fetch.
 */
package app.enrollment.solbelia

import api.ApiResult
import app.enrollment6.EnrollmentNavigation
import app.enrollment8.EnrollmentSolbeLiaDataResponse
import app.enrollment8.EnrollmentSolbeLiaRequestBody
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.model.EnrollmentErrorMapper
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import sessionsetup.toNavigationUi

/**
 * Use case for submitting the selected Physical Therapist (PT)
 */
class SubmitEnrollmentSolbeLiaUseCase(
    private val api: EnrollmentUuidTypeKeyRequest,
    private val appSharedPreferences: MemberPreferences
) {
    /**
     * locale is sent as the flow type in the path, while version goes into the body next to the therapist id.
     */
    suspend operator fun invoke(
        locale: String,
        version: Int,
        therapistId: Int
    ): Result2<EnrollmentNavigation> {
        val password = appSharedPreferences.enrollmentUuid
        // The request carries the therapist id in the same data type that the fetch response uses.
        val data = EnrollmentSolbeLiaDataResponse(therapistId)
        val body = EnrollmentSolbeLiaRequestBody(data, version)
        val output = api.apiCall {
            api.repository.postTherapistSelection(password, locale, body) as Response<Any>
        }

        val result: Result2<EnrollmentNavigation> = when (output) {
            is ApiResult.Success -> {
                // A null success body makes invoke return ApiResultFallback at once.
                val result = output.value as EnrollmentPostResponse? ?: return ApiResultFallback
                Result2.Success(result.toNavigationUi())
            }

            is ApiResult.ApiError -> {
                parseResponse(
                    EnrollmentErrorMapper.errorClassFor(output.errorMessage, output.errorCode),
                    output.errorData
                )
            }
        }

        return result
    }
}
