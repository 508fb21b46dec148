/*
 * Continuation holding a MotivationRepository: each time invokeSuspend is called, it stores the
 * result, flags label and calls useCase.run with itself, returning what run returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session.logic

import app.motivation.MotivationRepository
import kotlin.coroutines.jvm.internal.ContinuationImpl

public class GetAllSessionsContinuation(
    public val useCase: MotivationRepository,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {
    public var result: Any? = null

    public var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing with Int.MIN_VALUE sets the sign bit and keeps the low bits; for example, label 1
        // becomes Int.MIN_VALUE + 1.
        label = label or Int.MIN_VALUE
        return useCase.run(this@GetAllSessionsContinuation)
    }
}
