/*
 * Registers the activity navigation observer on the holder's direction, tied to the given
 * lifecycle owner so that delivery follows that owner's lifecycle.
 */
package app.inject2

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveNavigationLambda(
    private val holder: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    suspend fun run(scope: CoroutineScope) {
        holder.direction.observe(lifecycleOwner, observer)
    }
}
