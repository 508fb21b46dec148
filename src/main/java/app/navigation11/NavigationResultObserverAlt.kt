/*
 * Each call to run registers the activity navigation observer on the view model's direction
 * stream, bound to the supplied lifecycle owner.
 */
package app.navigation11

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

internal class NavigationResultObserverAlt(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    fun run() = viewModel.direction.observe(lifecycleOwner, observer)
}
