package feedback.oncall

import feedback.api.FeedbackApi

class SkipCysaRexInvoke(
    private val onCallServiceCodes: OnCallServiceCodes,
) {
    /**
     * Fails on the cast unless the codes were built with a FeedbackApi.
     */
    suspend operator fun invoke() =
        (onCallServiceCodes.endpoints as FeedbackApi).dismissCysaRex()
}
