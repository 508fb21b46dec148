package app.cysarex.usecases

import feedback.oncall.OnCallServiceCodes
import kotlinx.coroutines.CoroutineScope

/**
 * Dependencies of [SkipCysaRexCoroutine].
 */
class FeedbackUseCaseDeps(
    val feedbackServiceCodes: OnCallServiceCodes,
    val fireAndForgetScope: CoroutineScope
)
