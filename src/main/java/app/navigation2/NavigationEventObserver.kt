package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

/**
 * Effect body that observes the navigation directions emitted by the ViewModel.
 *
 * @property viewModel the ViewModel whose directions are observed
 * @property lifecycleOwner the lifecycle owner the observation is bound to
 * @property navigator the [ActivityNavigationObserver] that receives the directions
 */
class NavigationEventObserver(
    val viewModel: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val navigator: ActivityNavigationObserver
) : suspend (CoroutineScope) -> Unit {
    /**
     * Observation is bound to lifecycleOwner. ScreenContent rebuilds this observer whenever that
     * owner, the view model or the navigator changes.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
}
