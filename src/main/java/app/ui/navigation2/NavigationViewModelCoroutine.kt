/*
 * Subscribes the navigation observer to the view model's direction, scoped to the given lifecycle
 * owner.
 */
package app.ui.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

internal fun navigationViewModelCoroutine(
    viewModel: BaseStateViewModel<*>,
    owner: LifecycleOwner,
    observer: ActivityNavigationObserver,
) {
    return viewModel.direction.observe(owner, observer)
}
