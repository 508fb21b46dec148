/*
 * Suspends to observe the view model's direction with the given lifecycle owner and navigator.
 * ContentLambda's variant 0 launches it once per view model.
 */
package ui.navigation

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

class HiltViewModelObserver(
    private val viewModel: BaseStateViewModel<*>,
    private val owner: LifecycleOwner,
    private val navigator: ActivityNavigationObserver,
) {
    suspend operator fun invoke() {
        viewModel.direction.observe(owner, navigator)
    }
}
