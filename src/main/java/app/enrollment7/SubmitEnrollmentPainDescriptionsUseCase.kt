/*
 * Sends the pain-descriptions enrollment form to the server and turns the reply into an enrollment
 * navigation result. The form and id are wrapped in a request body and sent through the api
 * client's apiCall, together with the stored enrollmentUuid and the password argument. The
 * resulting ApiResult is then mapped: a success becomes navigation UI, and an API error is
 * classified by EnrollmentErrorMapper and passed to parseResponse.
 */
package app.enrollment7

import api.ApiResult
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import chat.configs.EventServiceCode
import app.enrollment6.EnrollmentNavigation
import enrollment.model.EnrollmentErrorMapper
import enrollment.paindescriptions.EnrollmentPainDescriptionsRequestBody
import enrollment.paindescriptions.EnrollmentPainDescriptionsDataResponse
import enrollment.paindescriptions.SubmitPainDescriptionsContinuation
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import sessionsetup.toNavigationUi

class SubmitEnrollmentPainDescriptionsUseCase(
	private val apiClient: EventServiceCode,
	private val appSharedPreferences: MemberPreferences,
) {

	suspend operator fun invoke(
		id: Int,
		password: String,
		form: EnrollmentPainDescriptionsDataResponse
	): Result2<EnrollmentNavigation> {
		// The stored enrollment uuid goes first and the caller's flow type second.
		val currentPassword = appSharedPreferences.enrollmentUuid
		val requestBody = EnrollmentPainDescriptionsRequestBody(form, id)
		val enrollmentResponse = apiClient.apiCall {
			SubmitPainDescriptionsContinuation(apiClient, currentPassword, password, requestBody).invokeSuspend() as Response<Any>
		}

		// A missing response body or a null navigation mapping both end in ApiResultFallback
		// instead of throwing.
		return when (enrollmentResponse) {
			is ApiResult.Success ->
				(enrollmentResponse.value as EnrollmentPostResponse?)?.toNavigationUi()?.let { uiModel ->
					Result2.Success(uiModel)
				} ?: ApiResultFallback

			is ApiResult.ApiError -> {
				val error = EnrollmentErrorMapper.errorClassFor(
					enrollmentResponse.errorMessage,
					enrollmentResponse.errorCode
				)
				parseResponse(error, enrollmentResponse.errorData)
			}
		}
	}
}
