package app.demo.session

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Observes the view model's navigation directions with [route] while [lifecycleOwner] is active.
 */
internal fun NavigationObserverCoroutine(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    route: ActivityNavigationObserver,
): suspend CoroutineScope.() -> Unit = {
    viewModel.direction.observe(lifecycleOwner, route)
}
