/*
 * Calling it submits the stored CysaRexRequestBody through the FeedbackServiceCodes endpoints,
 * which must be a FeedbackApi, and widens the result to Response<Any>.
 */
package feedback.oncall

import feedback.api.FeedbackApi
import oncall.feedback.CysaRexRequestBody
import retrofit2.Response

class SubmitCysaRexInvoke(
    private val feedbackServiceCodes: FeedbackServiceCodes,
    private val onCallRequest: CysaRexRequestBody,
) : suspend () -> Response<Any> {
    @Suppress("UNCHECKED_CAST")
    override suspend operator fun invoke() =
        (feedbackServiceCodes.endpoints as FeedbackApi).submitCysaRex(onCallRequest) as Response<Any>
}
