package app.navigation.compose2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

/**
 * Starts observing the view model's navigation directions with [lifecycleOwner]
 * and forwards them to the provided [observer].
 */
class HiltViewModelNavObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val observer: ActivityNavigationObserver

) {
    /**
     * Each call registers the observer with lifecycleOwner, whose lifecycle decides when
     * directions are delivered and when observation stops.
     */
    fun invoke() {
        viewModel.direction.observe(lifecycleOwner,  observer )
    }
}
