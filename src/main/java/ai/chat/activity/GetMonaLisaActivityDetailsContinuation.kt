/*
 * Holds the state of a suspended getMonaLisaActivityDetails call on the held repository:
 * invokeSuspend stores the resumed value in result, marks label, and calls that method again with
 * null and this continuation so the call can carry on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ai.chat.activity

import app.session2.MindfulnessRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetMonaLisaActivityDetailsContinuation(
    @JvmField val repository: MindfulnessRepository,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    @JvmField
    var label: Int = 0

    @JvmField
    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The sign bit tells the suspending function to resume from this continuation
        this.label = this.label or Int.MIN_VALUE
        return this.repository.getMonaLisaActivityDetails(null, this)
    }
}
