/*
 * Waits 500 ms, then calls goToStepBack(false) on the view model.
 */
package sessionsetup

import kotlinx.coroutines.delay

internal suspend fun SessionSetupViewModel.DelayedPlacementDone() {
    delay(500L)
    goToStepBack(false)
}
