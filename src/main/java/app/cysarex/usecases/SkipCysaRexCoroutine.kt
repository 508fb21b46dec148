package app.cysarex.usecases

import feedback.oncall.SkipCysaRexInvoke

/**
 * Skips on call feedback through the service's api call.
 */
class SkipCysaRexCoroutine(
    val context: FeedbackUseCaseDeps
) {
    /**
     * Suspends until the skip call completes; any response is discarded here.
     */
    suspend operator fun invoke() {
        val api = context.feedbackServiceCodes

        api.apiCall(apiCall = SkipCysaRexInvoke(api))
    }
}
