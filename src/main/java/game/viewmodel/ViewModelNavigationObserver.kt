/*
 * Hooks an activity navigation observer to a view model's direction stream, tied to a lifecycle
 * owner; calling the instance performs the registration.
 */
package game.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class ViewModelNavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigationObserver: ActivityNavigationObserver,
) {
    operator fun invoke() {
        viewModel.direction.observe(lifecycleOwner, navigationObserver)
    }
}
