/*
 * Has the same body as ObserveRouteCoroutine and is used by ViewModelComposableRoute. It registers
 * the navigation observer on the view model's direction, tied to the lifecycle owner rather than
 * the coroutine scope.
 */
package app.navigation.ext

import androidx.lifecycle.LifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope

class ObserveRouteCoroutineB(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigation: ActivityNavigationObserver,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, navigation)
    }
}
