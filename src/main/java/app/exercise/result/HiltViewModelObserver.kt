/*
 * A suspend lambda that, when run in a coroutine, subscribes navigationObservable to the view
 * model's direction using lifecycleOwner. The coroutine scope is not used. invoke builds a fresh
 * instance through create and runs its body at once. The body never suspends, so the call finishes
 * in one step and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.exercise.result

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/* synthetic */ internal class HiltViewModelObserver(val viewModel: BaseStateViewModel<*>, val lifecycleOwner: LifecycleOwner, val navigationObservable: ActivityNavigationObserver, continuation: Continuation<*>?) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(coroutineScope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val suspendLambda = create(coroutineScope, continuation) as HiltViewModelObserver
        return suspendLambda.invokeSuspend(Result.success(Unit))
    }

    /**
     * Copies the three captured values into a new instance bound to the given continuation, so
     * each invocation starts with its own state.
     */
    override fun create(obj: Any?, continuation: Continuation<*>): Continuation<Unit> {
        return HiltViewModelObserver(this.viewModel, this.lifecycleOwner, this.navigationObservable, continuation)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val navigationObservable = this.navigationObservable
        val lifecycleOwner = this.lifecycleOwner
        // The subscription is registered each time the lambda runs, so running it twice subscribes
        // the same observer twice.
        viewModel.direction.observe(lifecycleOwner, navigationObservable)
        return Unit
    }
}
