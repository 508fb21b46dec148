/*
 * Registers the given observer on the view model's direction for the lifecycle owner, as a suspend
 * function that runs once when invoked. The coroutine scope it receives is not used.
 */
package app.onboarding.navigation

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

/** Starts observing the view model's navigation events for the given lifecycle owner. */
class NavigationObserveSuspendLambda(
    private val navigationState: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navigationState.direction.observe(lifecycleOwner, observer)
    }
}
