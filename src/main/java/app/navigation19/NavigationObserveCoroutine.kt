/*
 * Connects a view model's direction stream to an activity navigation observer, so directions
 * emitted while the given lifecycle owner is active reach it.
 */
package app.navigation19

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

@Suppress("unused")
fun NavigationObserveCoroutine(
        viewModel: BaseStateViewModel<*>,
        view: LifecycleOwner,
        activityNavigationObserver: ActivityNavigationObserver
) {
    viewModel.direction.observe(view, activityNavigationObserver)
}
