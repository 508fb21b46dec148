package feedback.oncall

import feedback.api.FeedbackApi
import oncall.feedback.CysaRexRequestBody

class SubmitCysaRexInvoke(
    private val feedbackServiceCodes: FeedbackServiceCodes,
    private val onCallRequest: CysaRexRequestBody,
) {
    /**
     * Fails on the cast unless feedbackServiceCodes was built with a FeedbackApi.
     */
    suspend operator fun invoke() =
        (feedbackServiceCodes.endpoints as FeedbackApi).submitFeedbacks(onCallRequest)
}
