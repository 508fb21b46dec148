/*
 * Ties a view model's direction stream to a navigation observer for the given lifecycle owner,
 * starting only when observe() is called.
 */
package app.streaks3

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class HiltViewModelObserveCoroutine(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    fun observe() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
