/*
 * Adapts one observe call to the suspend (CoroutineScope) -> Unit shape, so that code running such
 * blocks can connect the navigation observer to the view model's direction for the given lifecycle
 * owner.
 */
package app.ui.lambdas

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

// Starts observing the view model's navigation directions for the given lifecycle owner.
class ObserveLifecycleSuspendLambda(
    private val viewModel: BaseStateViewModel<*>, private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction
            .observe(
                lifecycleOwner,
                observer,
            )
    }
}
