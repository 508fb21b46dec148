package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

/** Subscribes [observer] to the view model's navigation events for the lifecycle of [lifecycleOwner]. */
class ObserveNavResultRetryCoroutine(
    val viewModel: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    /**
     * [scope] is not used. The subscription is tied to [lifecycleOwner], not to the coroutine that
     * calls this.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
