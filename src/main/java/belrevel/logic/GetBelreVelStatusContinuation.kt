/*
 * Keeps the resume state for a suspending GetBelreVelStatusUseCase call. invokeSuspend saves the
 * delivered result, sets the sign bit of label, and calls the use case again with itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belrevel.logic

import kitstatus.GetBelreVelStatusUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetBelreVelStatusContinuation(
    val useCase: GetBelreVelStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed before re-entering the use case
        label = label or Integer.MIN_VALUE
        return useCase.invoke(this)
    }
}
