/*
 * Registers the navigation observer on the view model's direction stream under the supplied
 * lifecycle owner when observe() is invoked.
 */
package app.streaks3

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class HiltViewModelObserveCoroutineAlt(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    fun observe() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }

}
