package app.mood.session

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

// Forwards the view model's navigation directions to the observer while the owner is active.
public class NavigationObserverContinuation(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    /**
     * The registration is scoped to owner, so nothing here removes the observer.
     */
    public fun run(): Unit {
        viewModel.direction.observe(owner, observer)
    }
}
