/*
 * Subscribes the passed navigator to the view model's direction under lifecycleOwner; nothing
 * reaches the navigator until observe() is called.
 */
package app.signup.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class NavigationResultObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    fun observe() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
