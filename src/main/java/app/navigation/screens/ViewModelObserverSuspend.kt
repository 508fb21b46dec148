package app.navigation.screens

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

// Forwards the view model's navigation directions to the observer while the lifecycle owner is active.
private class ViewModelObserverSuspend(
    val viewModel: BaseStateViewModel<*>,
    val lifecycleOwner: LifecycleOwner,
    val observer: ActivityNavigationObserver,
) {
    /**
     * Ties the observer to lifecycleOwner, so delivery follows that owner's lifecycle rather than
     * this object's.
     */
    suspend fun invokeSuspend() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
