/*
 * Subscribes the navigation observer to the view model's direction stream, scoped to the given
 * lifecycle owner, whenever invoke is called.
 */
package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class LiveDataObserverJob(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    suspend operator fun invoke() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
