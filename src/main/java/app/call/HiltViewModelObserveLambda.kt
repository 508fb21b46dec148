/*
 * Runs when invoked with a coroutine scope, which it ignores, and registers the navigation
 * observer on the view model's direction, tied to the given lifecycle owner.
 */
package app.call

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

class HiltViewModelObserveLambda(
    private val owner: BaseStateViewModel,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    @Suppress("UNUSED_PARAMETER")
    suspend operator fun invoke(scope: CoroutineScope) {
        owner.direction.observe(lifecycleOwner, observer)
    }
}
