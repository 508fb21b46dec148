/*
 * Registers observer on the view model's direction with lifecycleOwner, so its navigation events
 * reach the activity-level observer.
 */
package app.signup.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/** Observes the view model's navigation events with [observer]. */
internal suspend fun NavObserver(
    stateViewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    observer: ActivityNavigationObserver,
) {
    // Only direction is read, so any BaseStateViewModel works.
    stateViewModel.direction.observe(lifecycleOwner, observer)
}
