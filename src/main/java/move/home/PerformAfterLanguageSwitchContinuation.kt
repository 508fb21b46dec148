/*
 * Runs a given suspending block exactly once as a coroutine body and returns Unit, discarding
 * whatever the block produced. invoke builds a fresh instance, so each call starts at label 0. A
 * resume at label 1 only rethrows a failure from the block.
 */
package move.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

internal class PerformAfterLanguageSwitchContinuation(private val block: Function1<Continuation<Unit>, Any?>, completion: Continuation<Any?>?) : SuspendLambda(1, completion),
      Function1<Continuation<Unit>, Any?> {

    private var label = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>): Continuation<Unit> {
        return PerformAfterLanguageSwitchContinuation(block, completion as Continuation<Any?>)
    }

    override fun invoke(p1: Continuation<Unit>): Any? {
        return (create(p1) as PerformAfterLanguageSwitchContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                // label is set before the block runs, so a block that suspends resumes into branch
                // 1 instead of running again.
                label = 1
                val result2 = block(this)
                if (result2 === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }
}
