/*
 * Subscribes navEntry to the view model's direction updates, scoped to lifecycleOwner; the
 * surrounding Unit.apply only wraps the call.
 */
package app.referral.ui2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

fun RouteObserverSuspendLambdaC(
    navEntry: ActivityNavigationObserver,
    viewModel: BaseStateViewModel,
    lifecycleOwner: LifecycleOwner
) {
    Unit.apply {
        viewModel.direction.observe(lifecycleOwner, navEntry)
    }
}
