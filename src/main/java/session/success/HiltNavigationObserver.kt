/*
 * On each invoke, hands the view model's direction to the given navigation observer, with the
 * given lifecycle owner passed to observe.
 */
package session.success

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class HiltNavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    suspend operator fun invoke() {
        viewModel.direction.observe(
            owner,
            observer,
        )
    }
}
