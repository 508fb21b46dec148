/*
 * Gets the Hilt view model and starts its direction observation with the navigator, tied to the
 * current lifecycle owner.
 */
package app.login.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation12.BaseStateViewModel
import app.navigation18.ActivityNavigationObserver

/** Returns the Hilt view model and forwards its navigation events to [navigator]. */
@Composable
inline fun <reified VM : BaseStateViewModel<*>> hiltViewModelWithNavigation(navigator: ActivityNavigationObserver): VM {
    val viewModel = hiltViewModel<VM>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so observation starts again only when a different instance comes
    // back.
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
    return viewModel
}
