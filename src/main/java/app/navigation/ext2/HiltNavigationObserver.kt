/*
 * Wraps a suspending action that, when run with any coroutine scope, subscribes the given observer
 * to the view model's direction under the given lifecycle owner.
 */
package app.navigation.ext2

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class HiltNavigationObserver(
    val navigationHandle: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Finishes without suspending, and the scope p1 is not used.
     */
    override suspend fun invoke(p1: CoroutineScope) {
        navigationHandle.direction.observe(
            lifecycleOwner,
            observer
        )
    }
}
