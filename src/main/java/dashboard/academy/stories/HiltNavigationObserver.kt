package dashboard.academy.stories

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope
import app.navigation12.BaseStateViewModel

// Effect started by hiltViewModelWithNavigation: forwards the view model's directions to the observer.
class HiltNavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    /**
     * Observation is bound to owner's lifecycle rather than to scope, which this method does not
     * use.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(
            owner,
            observer
        )
    }
}
