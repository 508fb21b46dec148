/*
 * Subscribes observer to the holder's direction, using owner as the lifecycle that bounds the
 * subscription.
 */
package app.onboarding2

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class NavigationObserveCoroutine(
    private val liveDataHolder: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    operator fun invoke() {
        liveDataHolder.direction.observe(owner, observer)
    }
}
