/*
 * Fetches the therapist selection page for the current enrollment and turns the response into a
 * page model. The stored enrollment uuid and the given version go to getTherapistSelection through
 * apiCall. A success body has its therapist options mapped to PhysicalTherapistOption, and its
 * navigation and progress converted when present. An API error is routed through
 * EnrollmentErrorMapper and parseResponse instead.
 */
package app.enrollment.solbelia

import api.ApiResult
import app.enrollment.pt.EnrollmentSolbeLiaPage
import app.enrollment.schedule.EnrollmentUuidTypeKeyRequest
import app.enrollment8.EnrollmentSolbeLiaConfigsResponse
import app.enrollment8.EnrollmentSolbeLiaDataResponse
import enrollment.response.EnrollmentResponse
import retrofit2.Response
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.model.EnrollmentErrorMapper
import sessionsetup.toProgressUi
import sessionsetup.toNavigationOrNull
import therapist.PhysicalTherapistOption

/**
 * Use case for fetching Physical Therapist (PT) selection options
 */
class GetEnrollmentSolbeLiaOptionsUseCase(
    private val api: EnrollmentUuidTypeKeyRequest,
    private val appSharedPreferences: MemberPreferences
) {
    suspend operator fun invoke(version: String): Result2<EnrollmentSolbeLiaPage> {
        val password = appSharedPreferences.enrollmentUuid
        // The call is cast to Response<Any> so apiCall can treat it generically; the typed body is
        // recovered by a cast in the success branch.
        val output = api.apiCall { api.repository.getTherapistSelection(password, version) as Response<Any> }
        val result = when(output) {
            is ApiResult.Success -> {
                // A null body makes invoke return ApiResultFallback at once, skipping the rest of
                // the branch.
                val result = output.value as EnrollmentResponse<EnrollmentSolbeLiaDataResponse, EnrollmentSolbeLiaConfigsResponse>?
                    ?: return ApiResultFallback
                // This version comes from the response and shadows the parameter, so the page
                // carries the server's value.
                val version = result.version
                // A null configs, therapists or options gives an empty list, and a missing
                // description or list field becomes "" or an empty list.
                val options = result.configs?.therapists?.options?.map { option ->
                    PhysicalTherapistOption(
                        option.id,
                        option.presentationPictureUrl,
                        option.firstname,
                        option.languages,
                        option.description ?: "",
                        option.hobbiesAndLoves ?: listOf(),
                        option.currentState,
                        option.specialities ?: listOf(),
                        option.educationAndCertifications ?: listOf()
                    )
                }.orEmpty()
                // Both stay null when absent; previousStep is also null when toNavigationOrNull gives
                // none.
                val previousStep = result.navigation?.previousStep?.toNavigationOrNull()
                val progress = result.progress?.toProgressUi()
                Result2.Success(
                    EnrollmentSolbeLiaPage(version, options, previousStep, progress)
                )
            }
            is ApiResult.ApiError -> {
                // The error message and code pick an error class, and parseResponse builds the
                // failure result from errorData with it.
                parseResponse(
                    EnrollmentErrorMapper.errorClassFor(output.errorMessage, output.errorCode),
                    output.errorData
                )
            }
        }
        return result
    }
}
