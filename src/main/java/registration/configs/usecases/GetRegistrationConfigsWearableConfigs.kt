/*
 * Submits the member's answer to the custom-wearables enrollment step and turns the backend's
 * reply into the next navigation. fetchWearableConfigs first asks the wearable use case for the
 * step's data to get its version. It then posts the brand, the model, an "android" os and a
 * compatibility flag under the enrollment uuid kept in preferences. The three constructor
 * dependencies are stored as Any and cast back to their types where they are used. A failed or
 * loading step result passes through unchanged, backend errors become mapped error results, and a
 * null body or an unexpected exception becomes ApiResultFallback.
 */
package registration.configs.usecases

import api.ApiResult
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import enrollment.model.EnrollmentErrorMapper
import enrollment.response.EnrollmentPostResponse
import firmwareupdate.DownloadFileEvent as EnrollmentRepository
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import retrofit2.Response
import app.enrollment6.EnrollmentNavigation
import app.ext.logger
import app.ext.parseResponse as errorResult
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.result.ApiResultFallback
import app.result.Result2
import sessionsetup.toNavigationUi
import usecases3.GetEnrollmentWearableUseCase
import app.wearables.CustomWearablesSelectDataBody
import app.wearables.EnrollmentWearableWithCustomWearablesRequestBody
import app.wearables.submitEnrollmentWearableWithCustomWearablesCoroutine

// The wearable-configs job that R8 merged into GetRegistrationConfigsUseCase: the custom-wearables step's answer
// (brand and model; a custom wearable is one the program can't pair), as the wearable steps send it.
class GetRegistrationConfigsWearableConfigs {
    /**
     * Holds the preferences, which are read only for the enrollment uuid.
     */
    private val api: Any
    /**
     * Holds the wearable use case that supplies the step's version.
     */
    private val repository: Any
    /**
     * Holds the enrollment repository that performs the submit call.
     */
    private val dataSource: Any

    constructor(
        appSharedPreferences: AppSharedPreferences,
        getEnrollmentWearableUseCase: GetEnrollmentWearableUseCase,
        enrollmentRepository: EnrollmentRepository
    ) {
        this.api = appSharedPreferences
        this.repository = getEnrollmentWearableUseCase
        this.dataSource = enrollmentRepository
    }

    /**
     * isCustom is inverted into the request's compatible flag, so a custom wearable is sent with
     * compatible = false.
     */
    suspend fun fetchWearableConfigs(
        brand: String,
        model: String,
        isCustom: Boolean
    ): Result2<EnrollmentNavigation> {
        // This lookup runs before the try, so an exception thrown here reaches the caller instead
        // of becoming FALLBACK.
        val wearableResult =
            (repository as GetEnrollmentWearableUseCase)(WearableStep.WEARABLE_SELECTION_WITH_CUSTOM_WEARABLES)
        return try {
            when (wearableResult) {
                is Result2.Success -> {
                    // The step's version is sent back in the request body alongside the selection.
                    wearableResult.data.version.let { version ->
                        val request =
                            EnrollmentWearableWithCustomWearablesRequestBody(
                                CustomWearablesSelectDataBody(
                                    os = "android",
                                    brand = brand,
                                    model = model,
                                    compatible = !isCustom
                                ),
                                version
                            )
                        val enrollmentRepository = dataSource as EnrollmentRepository
                        // The uuid is read at call time, so the submit uses whatever value
                        // preferences hold at that moment.
                        val enrollmentUuid = (api as AppSharedPreferences).enrollmentUuid
                        when (
                            val apiResult = enrollmentRepository.apiCall {
                                enrollmentRepository.submitEnrollmentWearableWithCustomWearablesCoroutine(
                                    enrollmentUuid,
                                    request
                                ) as Response<ResponseBody>
                            }
                        ) {
                            is ApiResult.Success -> {
                                // A null value yields ApiResultFallback rather than a navigation
                                // result.
                                val postEnrollmentWearableResponse = (apiResult.value as Any?) as EnrollmentPostResponse?
                                if (postEnrollmentWearableResponse != null) {
                                    Result2.Success(postEnrollmentWearableResponse.toNavigationUi())
                                } else {
                                    ApiResultFallback
                                }
                            }
                            is ApiResult.ApiError -> errorResult(
                                EnrollmentErrorMapper.errorClassFor(apiResult.errorMessage, apiResult.errorCode),
                                apiResult.errorData
                            )
                        }
                    }
                }
                is Result2.ErrorResult,
                is Result2.Loading -> {
                    // An error or loading result from the step lookup is returned as it is, and no
                    // submit is made.
                    wearableResult
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation propagates instead of being caught by the
            // general handler below and turned into FALLBACK.
            throw e
        } catch (e: Exception) {
            // Any other exception in the submit or the mapping, including a failed cast, is logged and
            // becomes FALLBACK.
            logger.error("failed to map result: ${e.message}")
            ApiResultFallback
        }
    }
}
