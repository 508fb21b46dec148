/*
 * Subscribes the given observer to the view model's direction stream, tied to the owner's
 * lifecycle.
 */
package ui.screens2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

fun ObserveLiveDataSuspend(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver,
) {
    viewModel.direction.observe(lifecycleOwner, observer)
}
