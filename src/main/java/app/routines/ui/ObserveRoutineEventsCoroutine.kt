/*
 * A suspend block, run by LaunchedEffect in RoutinesSettingsScreen, that registers the observer on
 * the view model's direction, tied to the lifecycle owner, and then returns at once.
 */
package app.routines.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveRoutineEventsCoroutine(
    val viewModel: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
