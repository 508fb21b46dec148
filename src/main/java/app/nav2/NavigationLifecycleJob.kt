/*
 * A coroutine body that connects a view model's navigation events to a NavigationObserver, bounded
 * by the given LifecycleOwner. invoke copies the instance with the continuation it receives
 * through create, which ignores its value argument, and then calls invokeSuspend, which registers
 * the observer and returns Unit at once.
 */
package app.nav2

import androidx.lifecycle.LifecycleOwner
import app.navigation.NavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NavigationLifecycleJob(
    val viewModel: BaseStateViewModel,
    val lifecycleOwner: LifecycleOwner,
    val observer: NavigationObserver,
    val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    fun create(value: Any?, completion: Continuation<*>): NavigationLifecycleJob {
        return NavigationLifecycleJob(viewModel, lifecycleOwner, observer, completion)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return create(scope, continuation).invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        viewModel.navigationEvents.observe(lifecycleOwner, observer)
        return Unit
    }
}
