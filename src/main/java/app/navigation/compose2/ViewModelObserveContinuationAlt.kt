/*
 * Works like ViewModelObserveContinuation, registering the navigator on the view model's direction
 * for the lifecycle owner; case 0 of NavigationLambdaWrapper builds it for the app-not-installed
 * screen.
 */
package app.navigation.compose2

import androidx.lifecycle.LifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver
import kotlinx.coroutines.CoroutineScope

internal class ViewModelObserveContinuationAlt(
    private val viewModel: BaseStateViewModel<*>,
    private val lifecycleOwner: LifecycleOwner,
    private val navigator: ActivityNavigationObserver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
}
