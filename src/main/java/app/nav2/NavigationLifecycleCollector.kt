/*
 * A coroutine body that subscribes a NavigationObserver to a view model's navigation events for
 * the life of a LifecycleOwner. invoke first uses create to copy the instance with the supplied
 * continuation, then runs invokeSuspend, which registers the observer once and returns Unit
 * without suspending; create ignores its value argument.
 */
package app.nav2

import androidx.lifecycle.LifecycleOwner
import app.navigation.NavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NavigationLifecycleCollector(
    val viewModel: BaseStateViewModel,
    val lifecycleOwner: LifecycleOwner,
    val observer: NavigationObserver,
    val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    fun create(value: Any?, completion: Continuation<*>): NavigationLifecycleCollector {
        return NavigationLifecycleCollector(viewModel, lifecycleOwner, observer, completion)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return create(scope, continuation).invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        viewModel.navigationEvents.observe(lifecycleOwner, observer)
        return Unit
    }
}
