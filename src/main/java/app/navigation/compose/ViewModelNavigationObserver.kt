/*
 * When invoked, this suspending callback attaches the activity navigation observer to the view
 * model's direction under the given lifecycle owner, then returns at once. Observation is tied to
 * lifecycleOwner, not to the scope passed in.
 */
package app.navigation.compose

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
class ViewModelNavigationObserver(
    private val baseStateViewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val activityNavigationObserver: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        baseStateViewModel
            .direction
            .observe(lifecycleOwner, activityNavigationObserver)
    }
}
