/*
 * A suspend lambda that subscribes observer to viewModel.direction for viewLifecycleOwner and then
 * completes without suspending. Each launch goes through create, which copies the captured values
 * into a new instance with the new completion. invoke then runs that copy's invokeSuspend.
 */
package chat.phoenix.text

import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.ResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class NavigationObserver(
    val viewModel: BaseStateViewModel,
    val viewLifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
    completion: Continuation<Any?>
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Unit>, Any> {

    /**
     * The value argument is ignored; only the three captured fields and the new completion carry
     * over.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val d = this.viewLifecycleOwner
        completion as Continuation<Any?>
        val e = this.observer
        return NavigationObserver(viewModel, d, e, completion) as Continuation<Unit>
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any {
        // Works on a fresh copy, so this instance is never resumed directly.
        return (create(p1, p2) as NavigationObserver).invokeSuspend(Unit)
    }

    override fun invokeSuspend(o: Any?): Any {
        val coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // Rethrows if the value resumed with is a failure result.
        ResultKt.throwOnFailure(o)
        // The registration is tied to viewLifecycleOwner, not to the coroutine's lifetime.
        viewModel.direction.observe(viewLifecycleOwner, observer)
        // Returns Unit immediately, so the coroutine finishes on its first step.
        return Unit
    }
}
