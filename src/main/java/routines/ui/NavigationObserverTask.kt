/*
 * Registers a navigation observer on a view model's direction, tied to a lifecycle owner, when
 * invoked as a suspending task.
 */
package routines.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

class NavigationObserverTask(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    suspend operator fun invoke(scope: CoroutineScope) = viewModel.direction.observe(lifecycleOwner, observer)
}
