package app.dispatch

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.navigation18.ActivityNavigationObserver
import app.navigation12.BaseStateViewModel

/**
 * Resolves a Hilt view model and, once per view model, starts delivering its navigation events
 * to [navigator] for the current lifecycle owner.
 */
@Composable
inline fun <reified VM : BaseStateViewModel<*>> hiltViewModelWithNavigation(
    navigator: ActivityNavigationObserver,
): VM {
    val viewModel = hiltViewModel<VM>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model instance, so recomposition does not register more observers; only a
    // different instance starts a new observation.
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
    return viewModel
}
