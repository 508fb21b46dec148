package enrollment.gardenex2

import api.ApiResult
import app.enrollment.preference.EnrollmentGardeNex
import app.enrollment.preference.EnrollmentGardeNexData
import app.failure.failureResultOf
import app.network.apiCall
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.signup.EligibilityServiceCodeSource
import enrollment.model.toEnrollmentError
import sessionsetup.toProgressUi
import sessionsetup.toQuestionUi
import sessionsetup.toRangeOrNull

class GetEnrollmentGardeNexUseCase(
    private val api: EligibilityServiceCodeSource,
    private val preferenceSource: MemberPreferences
) {
    suspend operator fun invoke(
        eligibilityId: String?,
        enrollmentId: String?
    ): Result2<EnrollmentGardeNex> {
        // The stored patient password is read before every call and sent with both ids, either of
        // which may be null.
        val patientPassword = preferenceSource.getPatientPassword()
        // An error result keeps its message, and its body and code are mapped through
        // toEnrollmentError.
        return when (val result = api.apiCall {
            api.getEnrollmentGardeNex(patientPassword, eligibilityId, enrollmentId)
        }) {
            is ApiResult.Success -> {
                // A successful call without a body falls back to the default result.
                val value = result.value ?: return ApiResultFallback
                // Missing configs, navigation or progress leave their fields null instead of
                // failing the whole result.
                Result2.Success(
                    EnrollmentGardeNex(
                        apiVersion = value.version,
                        details = value.data?.let {
                            // A missing gardeNex becomes an empty string, but a missing data
                            // block leaves details null.
                            EnrollmentGardeNexData(
                                gardeNex = it.gardeNex ?: ""
                            )
                        },
                        callPreferences = value.configs?.gardeNex?.toQuestionUi(),
                        previousStep = value.navigation?.previousStep?.toRangeOrNull(),
                        progress = value.progress?.toProgressUi(),
                    )
                )
            }
            is ApiResult.ApiError -> failureResultOf(
                toEnrollmentError(result.errorMessage, result.errorCode),
                result.errorData
            )
        }
    }
}
