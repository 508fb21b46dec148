/*
 * Wraps one API client for two calls: a fire-and-forget feedback submission launched in a supplied
 * scope, and a suspending enrollment-address submission whose response becomes a navigation
 * result. Which call works depends on the constructor used. Each constructor stores only the
 * dependency its own call reads, and each call casts the shared client to the repository type it
 * expects.
 */
package app.feedback2

import api.ApiResult
import enrollment.EnrollmentAddressDataRequestBody
import enrollment.EnrollmentAddressRequestBody
import enrollment.EnrollmentServiceCodeProvider as EnrollmentRepository
import enrollment.model.EnrollmentErrorMapper
import enrollment.submitEnrollmentAddressCoroutine
import app.enrollment6.EnrollmentNavigation
import app.ext.parseResponse
import app.feedback.FeedbackRequestBody
import app.result.ApiResultFallback
import app.result.Result2
import enrollment.response.EnrollmentPostResponse
import feedback.api.submitFeedbackRequest
import sessionsetup.toNavigationUi
import learn.more.ServiceCodeProvider as FeedbackRepository
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences as AppSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Each public constructor wires one of the two operations; the other dependency stays null.
internal class SubmitFeedbackUseCase private constructor(
    private val apiClient: BaseRequest<*>,
    private val scope: CoroutineScope?,
    private val appSharedPreferences: AppSharedPreferences?,
) {

    /**
     * Use this form for submitFeedback; preferences stay null, so fetchFeedback cannot run on this
     * instance.
     */
    constructor(
        feedbackRepository: FeedbackRepository,
        fireAndForgetScope: CoroutineScope,
    ) : this(feedbackRepository, fireAndForgetScope, null)

    /**
     * Use this form for fetchFeedback; scope stays null, so submitFeedback's scope!! throws here.
     */
    constructor(
        enrollmentRepository: EnrollmentRepository,
        appSharedPreferences: AppSharedPreferences,
    ) : this(enrollmentRepository, null, appSharedPreferences)

    fun submitFeedback(feedbackItems: List<FeedbackRequestBody>?) {
        // The launched coroutine's outcome is never returned, so the caller learns nothing of
        // success or failure.
        scope!!.launch {
            val feedbackRepository = apiClient as FeedbackRepository
            // A null list is sent as an empty one.
            feedbackRepository.apiCall { feedbackRepository.submitFeedbackRequest(feedbackItems.orEmpty()) }
        }
    }

    suspend fun fetchFeedback(
        feedbackHelpType: Int,
        country: String,
        stateName: String,
        provider: EnrollmentAddressDataRequestBody
    ): Result2<EnrollmentNavigation> {

        val enrollmentRepository = apiClient as EnrollmentRepository
        // Fails with !! if this instance came from the feedback constructor.
        val patientPassword = appSharedPreferences!!.enrollmentUuid
        val requestBody = EnrollmentAddressRequestBody(provider, feedbackHelpType)

        // A success with a non-null body becomes a navigation result, and a null body yields
        // ApiResultFallback. An API error is mapped to an error class from its message and code,
        // then parsed together with its error data.
        return when (val result = enrollmentRepository.apiCall {
            enrollmentRepository.submitEnrollmentAddressCoroutine(
                patientPassword,
                country,
                stateName,
                requestBody
            ) as retrofit2.Response<Any>
        }) {
            is ApiResult.Success -> (result.value as EnrollmentPostResponse?)?.let { Result2.Success(it.toNavigationUi()) }
                ?: ApiResultFallback

            is ApiResult.ApiError -> parseResponse(
                EnrollmentErrorMapper.errorClassFor(result.errorMessage, result.errorCode),
                result.errorData
            )
        }
    }
}
