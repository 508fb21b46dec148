package app.navigation2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

/** Observes the [BaseStateViewModel] navigation direction with the given lifecycle owner and observer. */
class ViewModelNavigationObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val destinationObserver: ActivityNavigationObserver,
) : Function2<Any, Any, Any> {

    override fun invoke(scope: Any, continuation: Any): Any {
        // Registering against lifecycleOwner means destinationObserver only receives direction
        // changes while the owner is active, and it is removed when the owner is destroyed.
        viewModel.direction.observe(lifecycleOwner, destinationObserver)
        return Unit
    }
}
