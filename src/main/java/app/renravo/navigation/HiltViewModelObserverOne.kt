package app.renravo.navigation

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

// Observes the view model's navigation directions for as long as the lifecycle owner is active.
class HiltViewModelObserverOne(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {

    /**
     * Registration is tied to lifecycleOwner, not to scope, so it outlives the calling coroutine;
     * invoke returns right after registering.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
