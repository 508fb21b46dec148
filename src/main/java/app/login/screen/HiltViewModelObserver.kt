/*
 * Connects a view model's navigation events to an activity navigation observer, bound to the given
 * lifecycle owner.
 */
package app.login.screen

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class HiltViewModelObserver(
    private val viewModel: BaseStateViewModel,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    fun observeNavigation() {
        viewModel.navigationEvents.observe(
            owner,
            observer,
        )
    }
}
