/*
 * Does the same as NavigationEventObserverJob: when launched, it registers observer on the view
 * model's direction with owner and does not use its scope.
 */
package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

/** Observes the view model's navigation events with [observer] for [owner]. */
class NavigationEventObserverJob2(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(owner, observer)
    }
}
