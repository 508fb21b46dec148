/*
 * When invoked, it subscribes the activity navigation observer to the view model's direction, with
 * the subscription tied to the given lifecycle owner.
 */
package app.nav2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

class NavObserveContinuation(
    private val viewModel: BaseStateViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
)   {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.direction
            .observe(lifecycleOwner, observer)
    }
}
