package login.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Registers [observer] on the navigation events of [viewModel], bound to [lifecycleOwner].
 *
 * @param viewModel The view model whose navigation events are observed
 * @param lifecycleOwner The lifecycle owner for the observer
 * @param observer The observer to be registered with the ViewModel
 */
class NavigationObserverCoroutine(
    private val viewModel: BaseStateViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used. The observer is registered with lifecycleOwner, so its binding
     * follows that owner rather than this coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.navigationEvents.observe(lifecycleOwner, observer)
    }
}
