package app.signup.ui

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/**
 * Forwards the navigation directions emitted by [viewModel] to [observer]
 * for as long as [lifecycleOwner] is active.
 */
class NavigationEffectObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver
) {
    /**
     * Registration is bound to lifecycleOwner, so delivery follows its lifecycle and this class
     * never removes the observer itself.
     */
    fun observe() {
        viewModel.direction.observe(lifecycleOwner, observer)
    }
}
