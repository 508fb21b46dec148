/*
 * Subscribes the given observer to the view model's direction LiveData under the lifecycle owner,
 * so updates reach it only while that owner is active and the subscription ends when the owner is
 * destroyed.
 */
package sessionsetup

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class LiveDataObserverCoroutine(
    private val navigationResult: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    fun invoke() {
        navigationResult
            .direction
            .observe(lifecycleOwner, observer)
    }
}
