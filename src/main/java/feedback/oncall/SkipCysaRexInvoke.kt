/*
 * Calling it runs dismissCysaRex on the wrapped request's endpoints, which must be a FeedbackApi.
 */
package feedback.oncall

import feedback.api.FeedbackApi
import retrofit2.Response

class SkipCysaRexInvoke(
    private val onCallServiceCodes: OnCallServiceCodes,
) : suspend () -> Response<Unit> {
    override suspend operator fun invoke() =
        (onCallServiceCodes.endpoints as FeedbackApi).dismissCysaRex()
}
