/*
 * Uses the same resume pattern for SetBelreVelOrderStatusUseCase. invokeSuspend saves the result,
 * sets the sign bit of label, and re-enters invoke with the arguments 0 and null plus itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package belrevel.logic

import kitorder.SetBelreVelOrderStatusUseCase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class SetBelreVelOrderStatusContinuation(
    val useCase: SetBelreVelOrderStatusUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Flags the call as resumed before re-entering the use case
        label = label or Integer.MIN_VALUE
        return useCase.invoke(0, null, this)
    }
}
