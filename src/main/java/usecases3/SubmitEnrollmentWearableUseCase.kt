/*
 * Submits the member's wearable selection for enrollment and returns where navigation should go
 * next. It first calls GetEnrollmentWearableUseCase for the plain selection step, only to learn
 * the form version. It then posts a body holding the account id, the android os tag and the
 * onboarding flag, together with that version, under the stored enrollment uuid. Error or loading
 * results from the first call are returned unchanged and nothing is submitted; that call sits
 * outside the try.
 */
package usecases3

import kotlin.coroutines.cancellation.CancellationException
import api.ApiResult
import enrollment.response.EnrollmentPostResponse
import retrofit2.Response
import app.ext.logger
import app.ext.parseResponse
import app.enrollment6.EnrollmentNavigation
import app.preferences2.MemberPreferences
import app.result.ApiResultFallback
import app.result.Result2
import app.wearables.EnrollmentWearableRequestBody
import app.wearables.EnrollmentWearableSelectDataBody
import com.talratix.guarda.enrollment.logic.move.wearable.usecases.WearableStep
import enrollment.model.EnrollmentErrorMapper
import pending.actions.PendingActionServiceCodeRequest
import sessionsetup.toNavigationUi
import app.wearables.submitEnrollmentWearable

class SubmitEnrollmentWearableUseCase(
    private val appSharedPreferences: MemberPreferences,
    private val getEnrollmentWearableUseCase: GetEnrollmentWearableUseCase,
    private val apiService: PendingActionServiceCodeRequest,
) {

    suspend operator fun invoke(accountId: String, onboarding: Boolean): Result2<EnrollmentNavigation> {
        when (val wearables = getEnrollmentWearableUseCase(WearableStep.WEARABLE_SELECTION)) {
            is Result2.Success -> {
                try {
                    // The version comes from the freshly loaded form, so every submit costs a GET
                    // before the POST.
                    val version = wearables.data.version
                    val data = EnrollmentWearableSelectDataBody(
                        accountId,
                        os = "android",
                        compatible = onboarding,
                    )
                    val requestBody = EnrollmentWearableRequestBody(data, version)
                    val uuid = appSharedPreferences.enrollmentUuid
                    when (val rules = apiService.apiCall { apiService.submitEnrollmentWearable(uuid, requestBody) as Response<Any> }) {
                        is ApiResult.Success -> {
                            // A null response body leaves ui null, which returns ApiResultFallback
                            // instead of a navigation result.
                            val ui = (rules.value as EnrollmentPostResponse?)?.toNavigationUi()
                            return if (ui != null) {
                                Result2.Success(ui)
                            } else {
                                ApiResultFallback
                            }
                        }

                        is ApiResult.ApiError -> {
                            // The error message and code select an error class, and parseResponse
                            // then combines it with the raw error data into the returned result.
                            val result = EnrollmentErrorMapper.errorClassFor(rules.errorMessage, rules.errorCode)
                            return parseResponse(result, rules.errorData)
                        }
                    }
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: Exception) {
                    // Any other exception while building, submitting or mapping becomes
                    // ApiResultFallback; only the message is logged, without the stack trace.
                    logger.error("failed to map result: ${ex.message}")
                    return ApiResultFallback
                }
            }
            is Result2.ErrorResult -> return wearables
            is Result2.Loading -> return wearables
        }
    }
}
