/*
 * Registers sessionHandler as an observer of the view model's direction LiveData, tied to
 * lifecycleOwner so delivery follows that lifecycle.
 */
package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

suspend fun navigation2ObserveLiveDataSuspend(
    viewModel: BaseStateViewModel<*>,
    lifecycleOwner: LifecycleOwner,
    sessionHandler: ActivityNavigationObserver
) {
    viewModel.direction.observe(lifecycleOwner, sessionHandler)
}
