/*
 * Suspending block that attaches the observer to reminderEvents under lifecycleOwner and returns
 * at once. The scope goes unused, and LiveData removes the observer when that owner is destroyed.
 */
package app.inappmessage

import androidx.lifecycle.LifecycleOwner
import app.common.ActivityNavigationViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

class LiveDataObserverCoroutine(
    val viewModel: ActivityNavigationViewModel,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.reminderEvents.observe(lifecycleOwner, observer)
    }
}
