/*
 * Binds a view model's direction stream to a navigation observer for the activity's lifecycle;
 * nothing is observed until invoke is called.
 */
package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class HiltViewModelObserver(
    val viewModel: BaseStateViewModel<*>,
    val activity: LifecycleOwner,
    val activityNavigationObserver: ActivityNavigationObserver
) {

    fun invoke() {
        viewModel.direction.observe(
            activity,
            activityNavigationObserver
        )
    }
}
