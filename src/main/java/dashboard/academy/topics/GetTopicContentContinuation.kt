/*
 * Stores the resumed result and flags the label, then re-invokes
 * ProfileDataSource.fetchProgressSummary with itself as the continuation, so the callee can pick
 * up the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dashboard.academy.topics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import profile.usecases.ProfileDataSource

class GetTopicContentContinuation(
    private val useCase: ProfileDataSource,
    continuation: Continuation<Any?>?
) : ContinuationImpl(continuation) {
    /**
     * Holds the Result passed to invokeSuspend, boxed as Any?.
     */
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sign bit marks the call as a resumption of the suspended invocation
        this.label = label or Int.MIN_VALUE
        return useCase.fetchProgressSummary(0, 0, 0, null, this)
    }
}
