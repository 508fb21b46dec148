/*
 * Suspendable callable that registers the activity navigation observer on the view model's
 * direction, with the given lifecycle owner, when invoked.
 */
package app.nav2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

class NavObserveContinuationCopy(
    private val viewModel: BaseStateViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
)  {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.direction
            .observe(lifecycleOwner, observer)
    }
}
