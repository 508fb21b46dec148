/*
 * A suspending callback for a launched effect that registers the navigator as an observer of the
 * view model's direction, tied to the given lifecycle owner; the scope argument is ignored.
 */
package app.compose2

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveNavigationEffect(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigator: ActivityNavigationObserver
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
}
