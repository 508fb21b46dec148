/*
 * Packs a view model, a lifecycle owner and a navigation observer into a suspend block for
 * LaunchedEffect; running it registers the navigator on the view model's direction, tied to the
 * owner's lifecycle.
 */
package app.navigation.compose2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

internal class ViewModelObserveContinuation(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigator: ActivityNavigationObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
}
