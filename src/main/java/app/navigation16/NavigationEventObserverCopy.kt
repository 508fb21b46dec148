/*
 * Registers the observer on the view model's direction for the lifecycle owner; the body is the
 * same as fragmentNavigationEventObserver.
 */
package app.navigation16

import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import androidx.lifecycle.LifecycleOwner

fun activityNavigationEventObserver(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver,
) {
    viewModel.direction.observe(lifecycleOwner, observer)
}
