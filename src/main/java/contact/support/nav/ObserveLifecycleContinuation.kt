package contact.support.nav

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/**
 * Matches LaunchedEffect's block type, so it can be passed directly. The coroutine scope argument
 * is not used.
 */
class ObserveLifecycleContinuation(
    val viewModel: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Forwards the view model's navigation events to the observer while the owner is alive
        viewModel.direction
            .observe(lifecycleOwner, observer)
    }
}
