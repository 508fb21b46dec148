package enrollment.gardenex2

import api.ApiResult
import app.enrollment.preference.EnrollmentGardeNex
import app.enrollment.preference.EnrollmentGardeNexData
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.signup.EligibilityServiceCodeSource
import enrollment.gardenex.EnrollmentGardeNexConfigsResponse
import enrollment.gardenex.EnrollmentGardeNexDataResponse
import enrollment.gardenex.getEnrollmentGardeNex
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentResponse
import retrofit2.Response
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi
import sessionsetup.toNavigationOrNull

class GetEnrollmentGardeNexUseCase(
    private val api: EligibilityServiceCodeSource,
    private val preferenceSource: MemberPreferences
) {
    suspend operator fun invoke(
        eligibilityId: String,
        enrollmentId: String
    ): Result2<EnrollmentGardeNex> {
        // The stored enrollment uuid is read before every call and sent with both ids.
        val patientPassword = preferenceSource.enrollmentUuid
        // An error result keeps its message, and its body and code are mapped through
        // EnrollmentErrorMapper.
        return when (val result = api.apiCall {
            api.getEnrollmentGardeNex(patientPassword, eligibilityId, enrollmentId) as Response<Any>
        }) {
            is ApiResult.Success -> {
                // A successful call without a body falls back to the default result.
                val value = result.value as EnrollmentResponse<EnrollmentGardeNexDataResponse, EnrollmentGardeNexConfigsResponse>?
                    ?: return ApiResultFallback
                // Missing configs, navigation or progress leave their fields null instead of
                // failing the whole result.
                Result2.Success(
                    EnrollmentGardeNex(
                        version = value.version,
                        data = value.data?.let {
                            // A missing gardeNex becomes an empty string, but a missing data
                            // block leaves details null.
                            EnrollmentGardeNexData(
                                gardeNex = it.gardeNex ?: ""
                            )
                        },
                        callPreferences = value.configs?.gardeNex?.toQuestionUi(),
                        previousStep = value.navigation?.previousStep?.toNavigationOrNull(),
                        progress = value.progress?.toProgressUi(),
                    )
                )
            }
            is ApiResult.ApiError -> parseResponse(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData
            )
        }
    }
}
