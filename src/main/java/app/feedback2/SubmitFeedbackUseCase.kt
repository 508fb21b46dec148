package app.feedback2

import app.feedback.FeedbackRequestBody
import feedback.api.submitFeedbackRequest
import learn.more.ServiceCodeProvider as FeedbackRepository
import app.network.request.BaseRequest
import app.preferences2.MemberPreferences as AppSharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The public constructor wires the feedback submission (the enrollment-address half of this class is
// not built: its repository stands nowhere in the tree).
internal class SubmitFeedbackUseCase private constructor(
    private val apiClient: BaseRequest<*>,
    private val scope: CoroutineScope?,
    private val appSharedPreferences: AppSharedPreferences?,
) {

    /**
     * Feedback-only instance: appSharedPreferences stays null, so fetchFeedback must not be called
     * on it.
     */
    constructor(
        feedbackRepository: FeedbackRepository,
        fireAndForgetScope: CoroutineScope,
    ) : this(feedbackRepository, fireAndForgetScope, null)

    /**
     * Returns at once. The request runs on the given scope and its result is dropped.
     */
    fun submitFeedback(feedbackItems: List<FeedbackRequestBody>?) {
        scope!!.launch {
            val feedbackRepository = apiClient as FeedbackRepository
            feedbackRepository.apiCall { feedbackRepository.submitFeedbackRequest(feedbackItems.orEmpty()) }
        }
    }
}
