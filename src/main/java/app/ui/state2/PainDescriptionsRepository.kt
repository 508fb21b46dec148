/*
 * Fetches the pain-description step for the enrollment uuid kept in preferences and the requested
 * type, then maps the response into the EnrollmentPainDescriptions model. Success and error
 * branches both come from the ApiResult that apiClient.apiCall returns. On an error, the message
 * and code pick an error class through EnrollmentErrorMapper, and parseResponse builds the result
 * from that class and the error data.
 */
package app.ui.state2

import api.ApiResult
import app.drararo.phase.PhaseDetailsRequest
import app.ext.parseResponse
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.model.EnrollmentErrorMapper
import enrollment.painDescriptions.EnrollmentPainDescriptions
import enrollment.painDescriptions.EnrollmentPainDescriptionsConfigs
import enrollment.painDescriptions.EnrollmentPainDescriptionsData
import enrollment.painDescriptions.PainfulActivityConfig
import enrollment.paindescriptions.EnrollmentPainDescriptionsConfigsResponse
import enrollment.paindescriptions.EnrollmentPainDescriptionsDataResponse
import enrollment.paindescriptions.GetPainDescriptionsContinuation
import enrollment.response.EnrollmentResponse
import retrofit2.Response
import sessionsetup.toProgressUi
import sessionsetup.toNavigationOrNull

/**
 * The pain-description step of the member's enrollment (GET v2/enrollment/{uuid}/{type}/pain_descriptions): its
 * painful activities, the answer kept before, the step before it and the progress.
 */
class PainDescriptionsRepository(
    private val apiClient: PhaseDetailsRequest,
    private val appSharedPreferences: MemberPreferences,
) {

    suspend fun requestStep(type: String): Result2<EnrollmentPainDescriptions> {
        // The uuid is read on every call, so a change to it in preferences applies from the next
        // request.
        val uuid = appSharedPreferences.enrollmentUuid
        return when (val result = apiClient.apiCall {
            // The request runs inside apiCall, which turns it into an ApiResult that the when
            // below splits into Success or ApiError.
            GetPainDescriptionsContinuation(apiClient, uuid, type).invokeSuspend() as Response<Any>
        }) {
            is ApiResult.Success -> {
                // A success whose value is null returns ApiResultFallback instead of a Success.
                val response = result.value as EnrollmentResponse<EnrollmentPainDescriptionsDataResponse, EnrollmentPainDescriptionsConfigsResponse>?
                    ?: return ApiResultFallback
                // Each nullable part (navigation, data, configs, progress) becomes null in the
                // model when absent, rather than failing the step.
                Result2.Success(
                    EnrollmentPainDescriptions(
                        version = response.version,
                        previousStep = response.navigation?.previousStep?.toNavigationOrNull(),
                        data = response.data?.let { EnrollmentPainDescriptionsData(it.painfulActivities, it.freeText) },
                        enrollmentPainDescriptionConfigs = response.configs?.let { configs ->
                            EnrollmentPainDescriptionsConfigs(ArrayList(configs.painfulActivities.options.map {
                                // Options keep the response's order, with each field copied one to
                                // one into the config.
                                PainfulActivityConfig(it.key, it.exclusive, it.freeText, it.text)
                            }))
                        },
                        progress = response.progress?.toProgressUi(),
                    )
                )
            }
            is ApiResult.ApiError -> parseResponse(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData,
            )
        }
    }
}
