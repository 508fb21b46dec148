/*
 * Bundles a view model, lifecycle owner and activity observer into a suspend CoroutineScope block
 * usable as a LaunchedEffect body; invoking it observes direction with that owner.
 */
package app.compose2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

class NavigationObserverThree(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.direction.observe(lifecycleOwner, observer)
}
