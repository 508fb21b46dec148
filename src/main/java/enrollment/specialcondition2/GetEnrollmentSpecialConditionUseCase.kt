package enrollment.specialcondition2

import api.ApiResult
import app.ext.parseResponse
import app.onboarding.util.OnboardingUtils
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2 as AppResult
import enrollment.model.EnrollmentErrorMapper
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest
import app.enrollment3.EnrollmentSpecialConditionInfo
import app.enrollment3.SpecialConditionConfig
import app.enrollment3.SpecialConditionConfigs
import app.enrollment3.SpecialConditionSelection

/**
 * Builds the special-condition step from the API; only `step` is copied unconditionally, every
 * other section may come back null.
 */
class GetEnrollmentSpecialConditionUseCase(
    private val apiService: GetEnrollmentSpecialConditionRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    suspend fun invoke(
        specialConditionKey: String,
    ): AppResult<EnrollmentSpecialConditionInfo> {
        // The stored passcode is read once, before the call, and sent together with the key.
        val passcode = appSharedPreferences.patientPassword

        return when (
            val response =
                apiService.apiCall {
                    apiService.getSpecialCondition(
                        passcode = passcode,
                        specialConditionKey = specialConditionKey,
                    )
                }
        ) {
            is ApiResult.Success -> {
                // A success with no body is not turned into an empty step; it returns
                // ApiResultFallback instead.
                val body = response.value ?: return ApiResultFallback

                // Missing data, configs, navigation or progress stay null here; only a present
                // `data` with a null `specialCondition` becomes an empty string.
                val specialConditionInfo =
                    EnrollmentSpecialConditionInfo(
                        step = body.step,
                        data = body.data?.let { data ->
                            SpecialConditionSelection(
                                specialCondition = data.specialCondition.orEmpty(),
                            )
                        },
                        configs =
                            body.configs?.specialConditions?.let { specialConditions ->
                                SpecialConditionConfigs(
                                    specialConditions =
                                        specialConditions.options.map {
                                            // Options keep the order the API sent them in.
                                            SpecialConditionConfig(
                                                key = it.key,
                                                label = it.label,
                                            )
                                        },
                                )
                            },
                        navigation =
                            body.navigation?.navigation?.let(OnboardingUtils::mapNavigation),
                        progress =
                            body.progress?.let(OnboardingUtils::toProgressUi),
                    )

                AppResult.Success(specialConditionInfo)
            }

            is ApiResult.ApiError -> {
                // The error message and code choose the class that `errorData` is parsed into;
                // that parse result is returned as the failure.
                val className =
                    EnrollmentErrorMapper.errorClassFor(
                        message = response.errorMessage,
                        code = response.errorCode,
                    )

                parseResponse(className, response.errorData)
            }
        }
    }
}
