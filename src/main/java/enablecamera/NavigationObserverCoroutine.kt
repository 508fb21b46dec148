/*
 * Subscribes the given navigation observer to the view model's direction source each time execute
 * is called, using the supplied lifecycle owner.
 */
package enablecamera

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

internal class NavigationObserverCoroutine(
    private val viewModel: BaseStateViewModel<*>,
    private val activity: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    fun execute() {
        viewModel.direction.observe(activity, observer)
    }
}
