package app.ui.provider

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

class ObserveLiveDataContinuation(
    private val direction: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {

    // Observes the view model's navigation direction for the owner's lifecycle.
    fun invokeSuspend() {
        // LiveData drops this observer when the owner is destroyed, so no manual removal is
        // needed.
        direction.direction.observe(owner, observer)
    }
}
