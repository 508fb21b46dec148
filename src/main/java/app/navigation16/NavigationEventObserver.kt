/*
 * Registers the observer on the view model's direction for the given lifecycle owner, which bounds
 * how long navigation events are delivered.
 */
package app.navigation16

import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import androidx.lifecycle.LifecycleOwner

fun fragmentNavigationEventObserver(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver,
) {
    viewModel.direction.observe(lifecycleOwner, observer)
}
