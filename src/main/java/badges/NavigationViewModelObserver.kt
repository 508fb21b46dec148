/*
 * Connects a state view model's direction stream to the activity's navigation observer for the
 * given lifecycle owner, and observe does the binding.
 */
package badges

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
