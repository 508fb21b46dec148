/*
 * Runs as a coroutine body that ignores its scope and subscribes the given observer to the view
 * model's direction, bound to the lifecycle owner.
 */
package program.transition

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/**
 * Observes the view model's navigation directions for the given lifecycle owner.
 */
internal class NavigationObserveContinuation(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
