/*
 * Fetches the special-condition enrollment step for a key and maps the response body into
 * EnrollmentSpecialConditionInfo. invoke sends the stored enrollment uuid through
 * apiService.apiCall and then branches on the ApiResult. A successful body is converted field by
 * field, and a failure is turned into an error class that parseResponse resolves.
 */
package enrollment.specialcondition2

import api.ApiResult
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2 as AppResult
import enrollment.model.EnrollmentErrorMapper
import enrollment.specialcondition.GetEnrollmentSpecialConditionRequest
import app.enrollment3.EnrollmentSpecialConditionInfo
import app.enrollment3.SpecialConditionConfig
import app.enrollment3.SpecialConditionConfigs
import app.enrollment3.EnrollmentSpecialConditionDataInfo
import enrollment.response.EnrollmentResponse
import enrollment.specialcondition.EnrollmentSpecialConditionConfigsResponse
import enrollment.specialcondition.EnrollmentSpecialConditionDataResponse
import retrofit2.Response
import sessionsetup.toProgressUi
import sessionsetup.toNavigationOrNull

/**
 * Builds the special-condition step from the API; only `version` is copied unconditionally, every
 * other section may come back null.
 */
internal class GetEnrollmentSpecialConditionUseCase(
    private val apiService: GetEnrollmentSpecialConditionRequest,
    private val appSharedPreferences: MemberPreferences,
) {
    /**
     * Suspends until the request finishes. It returns a Success with the mapped step,
     * ApiResultFallback, or whatever parseResponse produces.
     */
    suspend fun invoke(
        specialConditionKey: String,
    ): AppResult<EnrollmentSpecialConditionInfo> {
        // The stored enrollment uuid is read once, before the call, and sent together with the key.
        val passcode = appSharedPreferences.enrollmentUuid

        return when (
            val response =
                apiService.apiCall {
                    apiService.api.getSpecialCondition(
                        uuid = passcode,
                        type = specialConditionKey,
                    ) as Response<Any>
                }
        ) {
            is ApiResult.Success -> {
                // A successful response with a null body returns ApiResultFallback at once,
                // without building a step.
                val body = response.value as EnrollmentResponse<EnrollmentSpecialConditionDataResponse, EnrollmentSpecialConditionConfigsResponse>?
                    ?: return ApiResultFallback

                // A missing data.specialCondition becomes an empty string. Absent data, configs,
                // navigation or progress leave the matching field null.
                val specialConditionInfo =
                    EnrollmentSpecialConditionInfo(
                        version = body.version,
                        data = body.data?.let { data ->
                            EnrollmentSpecialConditionDataInfo(
                                selectedSpecialConditionOption = data.specialCondition.orEmpty(),
                            )
                        },
                        specialConditionOptions =
                            body.configs?.specialConditions?.let { specialConditions ->
                                SpecialConditionConfigs(
                                    options =
                                        ArrayList(specialConditions.options.map {
                                            // Each option keeps only its key and label, in the
                                            // order of the response list. An empty list gives an
                                            // empty options list.
                                            SpecialConditionConfig(
                                                key = it.key,
                                                label = it.label,
                                            )
                                        }),
                                )
                            },
                        previousStep =
                            body.navigation?.previousStep?.toNavigationOrNull(),
                        progress =
                            body.progress?.toProgressUi(),
                    )

                AppResult.Success(specialConditionInfo)
            }

            is ApiResult.ApiError -> {
                // The error class is chosen from both the message and the code of the failed
                // response.
                val className =
                    EnrollmentErrorMapper.errorClassFor(
                        response.errorMessage,
                        response.errorCode,
                    )

                // parseResponse uses that class to read errorData, and its value becomes the
                // result of this call.
                parseResponse(className, response.errorData)
            }
        }
    }
}
