/*
 * Continuation for a suspended repository.getMemberConfig call. Each resume stores the incoming
 * outcome in result and flags label. It then re-enters getMemberConfig, passing null as the first
 * argument and this object as the continuation. Whatever that call returns is passed straight
 * back.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package learnmore.logic

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import wearable.usecases.WearableRepository

internal class LearnMoreInvokeContinuation(
    val repository: WearableRepository,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var result: Result<Any?>? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Marks the call as resumed so the state machine reuses this continuation
        this.label = this.label or Int.MIN_VALUE
        return repository.getMemberConfig(null, this)
    }
}
