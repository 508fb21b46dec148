/*
 * A coroutine body that observes a view model's navigation events with a NavigationObserver while
 * the LifecycleOwner permits. invoke builds a copy with the supplied continuation through create,
 * whose value argument is unused, then runs invokeSuspend, which subscribes the observer a single
 * time and returns Unit without suspending.
 */
package app.nav2

import androidx.lifecycle.LifecycleOwner
import app.navigation.NavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class NavigationLifecycleObserver(
    val viewModel: BaseStateViewModel,
    val lifecycleOwner: LifecycleOwner,
    val observer: NavigationObserver,
    val completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    fun create(value: Any?, completion: Continuation<*>): NavigationLifecycleObserver {
        return NavigationLifecycleObserver(viewModel, lifecycleOwner, observer, completion)
    }

    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return create(scope, continuation).invokeSuspend(Unit)
    }

    fun invokeSuspend(result: Any?): Any? {
        viewModel.navigationEvents.observe(lifecycleOwner, observer)
        return Unit
    }
}
