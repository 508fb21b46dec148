/*
 * A suspend block handed to LaunchedEffect by HiltComposableRoute. It registers the navigation
 * observer on the view model's direction, tied to the given lifecycle owner rather than to the
 * coroutine scope.
 */
package app.navigation.ext

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveRouteCoroutine(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigation: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, navigation)
    }
}
