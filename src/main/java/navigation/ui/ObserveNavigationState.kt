/*
 * Subscribes navigationHandler to the view model's direction under lifecycleOwner, so emitted
 * directions reach the activity-level observer.
 */
package navigation.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

fun ObserveNavigationState(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    navigationHandler: ActivityNavigationObserver
) {
    viewModel.direction.observe(lifecycleOwner, navigationHandler)
}
