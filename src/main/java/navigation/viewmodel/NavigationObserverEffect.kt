/*
 * Hooks the activity's navigation observer to the view model's direction stream, with the
 * subscription tied to the given lifecycle owner.
 */
package navigation.viewmodel

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

internal fun NavigationObserverEffect(
    navigationVM: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    activityNavigationObserver: ActivityNavigationObserver
) {
    navigationVM.direction.observe(lifecycleOwner, activityNavigationObserver)
}
