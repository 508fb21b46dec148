/*
 * Serves as a launched-effect body that subscribes the navigator to the view model's direction
 * stream, scoped to the given lifecycle owner.
 */
package app.navigation7

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

/** Registers [navigator] as observer of the view model's navigation events. */
class ObserveNavigationEffect(
    val viewModel: BaseStateViewModel<*>,
    val owner: LifecycleOwner,
    val navigator: ActivityNavigationObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(owner, navigator)
    }
}
