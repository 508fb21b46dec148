package app.enrollment7

import api.ApiResult
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import chat.configs.EventServiceCode
import enrollment.domain.EventResult
import enrollment.mappers.toEventResult
import enrollment.model.EnrollmentErrorMapper
import enrollment.paindescriptions.EnrollmentPainDescriptionsRequestBody
import enrollment.paindescriptions.PersonalNameResult
import network.apiCall

class SubmitEnrollmentPainDescriptionsUseCase(
	private val apiClient: EventServiceCode,
	private val appSharedPreferences: MemberPreferences,
) {

	suspend operator fun invoke(
		id: Int,
		password: String,
		form: PersonalNameResult
	): Result2<EventResult, *> {
		// The stored patient password goes first and the caller's password goes second.
		val currentPassword = appSharedPreferences.patientPassword
		val requestBody = EnrollmentPainDescriptionsRequestBody(form, id)
		val enrollmentResponse = apiClient.apiCall {
			apiClient.submitEnrollmentPainDescriptions(currentPassword, password, requestBody)
		}

		// A Success with null data or a null mapping becomes ApiResultFallback instead of an
		// error.
		return when (enrollmentResponse) {
			is ApiResult.Success ->
				enrollmentResponse.data?.toEventResult()?.let { uiModel ->
					Result2.Success(uiModel)
				} ?: ApiResultFallback

			is ApiResult.ApiError -> {
				// The error class chosen from the message and code determines how errorData is
				// parsed.
				val error = EnrollmentErrorMapper.errorClassFor(
					enrollmentResponse.errorMessage,
					enrollmentResponse.errorCode
				)
				parseResponse(error, enrollmentResponse.errorData)
			}
		}
	}
}
