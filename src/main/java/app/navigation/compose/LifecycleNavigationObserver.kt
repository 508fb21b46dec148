/*
 * Suspending callback that, when invoked, subscribes the activity navigation observer to the view
 * model's direction, tied to the given lifecycle owner, and returns without waiting for any value.
 */
package app.navigation.compose

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
class LifecycleNavigationObserver(private val baseStateViewModel: BaseStateViewModel<*>, private val lifecycleOwner: LifecycleOwner, private val activityNavigationObserver: ActivityNavigationObserver) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        baseStateViewModel.direction.observe(lifecycleOwner, activityNavigationObserver)
    }
}
