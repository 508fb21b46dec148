/*
 * Subscribes the navigation observer to the view model's direction, scoped to the given lifecycle
 * owner so that updates stop when it is destroyed.
 */
package app.cv.session3

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class NavigationViewModelObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    fun observe() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
