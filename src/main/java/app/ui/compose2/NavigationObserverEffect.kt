/*
 * Subscribes the activity navigation observer to the view model's direction updates, tied to the
 * given lifecycle owner, so navigation directions reach the observer.
 */
package app.ui.compose2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class NavigationObserverEffect(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    suspend operator fun invoke() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
