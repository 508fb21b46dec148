/*
 * Loads the wearable form for an enrollment step, choosing one of two remote calls by step and
 * mapping the response body into an EnrollmentWearable. The enrollment uuid is read from member
 * preferences on every call, and the request runs through apiCall. The outcome becomes a Result2
 * in one of three ways: a mapped success, an error built from the API error code and data, or the
 * shared fallback result.
 */
package usecases3

import api.ApiResult
import app.wearables.CustomWearablesConfigsResponse
import app.wearables.WearableConfigResponse
import enrollment.response.EnrollmentResponse
import retrofit2.Response
import app.ext.logger
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.result.ApiResultFallback as ResultFallback
import app.ui.helpers.ErrorMapper.map as mapError
import app.wearable.model.EnrollmentWearable
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import firmwareupdate.FirmwareUpdateEvent
import login.tablet.ServiceCodeProvider
import sessionsetup.toAndroidFormUi
import sessionsetup.toFormUi
import app.wearables.getEnrollmentWearable
import app.wearables.getEnrollmentWearableWithCustomWearables

class GetEnrollmentWearableUseCase(
    private val enrollmentApi: ServiceCodeProvider,
    private val wearableApi: FirmwareUpdateEvent,
    private val appSharedPreferences: MemberPreferences,
) {

    /**
     * Each branch returns from inside its inner when, so the outer when only selects the branch.
     * WEARABLE_SELECTION goes through enrollmentApi and toFormUi, while the custom-wearables step
     * goes through wearableApi and toAndroidFormUi.
     */
    suspend operator fun invoke(step: WearableStep): Result2<EnrollmentWearable> {
        return when (step) {
            WearableStep.WEARABLE_SELECTION -> {
                val uuid = appSharedPreferences.enrollmentUuid
                when (val apiWearables = enrollmentApi.apiCall { enrollmentApi.getEnrollmentWearable(uuid) as Response<Any> }) {
                    is ApiResult.Success -> {
                        // A null body and an exception thrown while mapping both end as the same
                        // fallback, because ResultFallback is only an import alias of
                        // ApiResultFallback.
                        return (apiWearables.value as EnrollmentResponse<Any, WearableConfigResponse>?)?.let { value ->
                            try {
                                val ui = value.toFormUi()
                                Result2.Success(ui)
                            } catch (e: Exception) {
                                logger.error("failed to map result: $e")
                                ResultFallback
                            }
                        } ?: ApiResultFallback
                    }
                    is ApiResult.ApiError -> {
                        // API errors skip mapping entirely and are turned into a result from the
                        // error code and error data alone.
                        return mapError(
                            errorCode = apiWearables.errorCode,
                            errorData = apiWearables.errorData
                        )
                    }
                }
            }

            WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES -> {
                val uuid = appSharedPreferences.enrollmentUuid
                when (val apiWearables = wearableApi.apiCall { wearableApi.getEnrollmentWearableWithCustomWearables(uuid) as Response<Unit> }) {
                    is ApiResult.Success -> {
                        // This has the same shape as the selection branch, but the body is read as
                        // carrying CustomWearablesConfigsResponse configs and mapped with
                        // toAndroidFormUi.
                        return ((apiWearables.value as Any?) as EnrollmentResponse<Any, CustomWearablesConfigsResponse>?)?.let {
                            try {
                                val ui = it.toAndroidFormUi()
                                Result2.Success(ui)
                            } catch (e: Exception) {
                                logger.error("failed to map result: $e")
                                ResultFallback
                            }

                        } ?: ApiResultFallback
                    }

                    is ApiResult.ApiError -> {
                        return mapError(
                            errorCode = apiWearables.errorCode,
                            errorData = apiWearables.errorData
                        )
                    }
                }
            }
        }
    }
}
