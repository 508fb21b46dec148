/*
 * Registers the given observer on the view model's direction, scoped to the lifecycle owner, when
 * observe is called.
 */
package app.navigation13

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class NavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    fun observe() = viewModel.direction.observe(owner, observer)
}
