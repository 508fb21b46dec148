/*
 * Runs a two-step coroutine body: only when mode is 1 and nL.t_2.V(email) is true, it calls N_2.b
 * with 500L and itself, then calls B_2.a on loader and runs onTimeout. create copies the captured
 * fields into a fresh instance, invoke builds one and starts it, and state records whether the
 * body resumes after N_2.b.
 */
package app.login.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import l1.B_2
import rL.N_2

class DelayedLoginContinuation(
    val mode: Int,
    val email: String,
    val loader: B_2,
    val onTimeout: () -> Unit,
    completion: Continuation<Any?>?,
) : ZJ.j_2(2, completion), (Any?, Any?) -> Any? {

    // Coroutine step: 0 before the delay, 1 after it.
    var state: Int = 0

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return DelayedLoginContinuation(mode, email, loader, onTimeout, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as DelayedLoginContinuation).invokeSuspend(Unit)
    }

    public override fun invokeSuspend(p1: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = state
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            SJ.q_2.b(p1)
            B_2.a(loader)
            onTimeout.invoke()
        } else {
            SJ.q_2.b(p1)
            if (mode == 1 && nL.t_2.V(email)) {
                state = 1
                // If N_2.b returns COROUTINE_SUSPENDED, state is already 1, so a later resume
                // enters the step-1 branch and makes the same two calls there.
                if (N_2.b(500L, this) == suspended) {
                    return suspended
                }
                B_2.a(loader)
                onTimeout.invoke()
            }
        }
        return Unit
    }
}
