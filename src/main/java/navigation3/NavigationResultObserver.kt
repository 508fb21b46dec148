/*
 * Connects the view model's direction to the given activity navigation observer, with observation
 * tied to the supplied lifecycle owner.
 */
package navigation3

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

fun BaseStateViewModel<*>.observeNavigationResult(
    lifecycleOwner: LifecycleOwner,
    activityNavigationObserver: ActivityNavigationObserver,
) {
    direction.observe(lifecycleOwner, activityNavigationObserver)
}
