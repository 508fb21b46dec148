/*
 * Feeds a view model's direction stream to an activity navigation observer, tied to the given
 * lifecycle owner.
 */
package app.video

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class ObserveNavigationState(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    fun observe() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
