/*
 * Passes each direction the view model emits to the navigation observer, with the subscription
 * bound to the given lifecycle owner.
 */
package app.navigation.destinations

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class LifecycleObserverTask(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navController: ActivityNavigationObserver,
) {
    /**
     * Nothing is observed until this is called.
     */
    fun observeDirection() {
        viewModel.direction.observe(lifecycleOwner, navController)
    }
}
