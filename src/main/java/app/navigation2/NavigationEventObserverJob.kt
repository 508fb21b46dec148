/*
 * A suspend block that, when launched, registers observer on the view model's direction with
 * lifecycleOwner. It does not use the scope it receives.
 */
package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

/** Observes the view model's navigation events with [observer] for [lifecycleOwner]. */
class NavigationEventObserverJob(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
