/*
 * Subscribes an ActivityNavigationObserver to a view model's direction LiveData, tied to a given
 * lifecycle owner.
 */
package programdetails.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class LiveDataObserveCoroutine(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    fun observe() {
        // LiveData delivers changes only while owner is at least STARTED and removes the observer
        // when owner is destroyed.
        viewModel.direction.observe(owner, observer)
    }
}
