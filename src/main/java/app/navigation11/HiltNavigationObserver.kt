package app.navigation11

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/**
 * Subscribes [observer] to the navigation directions emitted by [viewModel].
 *
 * @property viewModel the view model to observe directions from.
 * @property owner lifecycle owner for the subscription.
 * @property observer receives the emitted directions.
 */
class HiltNavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val observer: ActivityNavigationObserver,
) {
    /**
     * Starts observing the [viewModel] directions for the [owner].
     */
    fun observe() {
        // Tying the subscription to owner lets it end with the owner's lifecycle, so no manual
        // removal is needed when the screen goes away.
        viewModel.direction.observe(owner, observer)
    }
}
