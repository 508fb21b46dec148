/*
 * Registers a composable destination at the given route that shows the wearable pairing screen
 * with a Hilt-provided view model, after applying the system-bar and activity navigation effects.
 */
package enablecamera

import androidx.compose.runtime.LaunchedEffect
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.navigation.AppNavigator
import app.navigation13.WearablePairingScreen
import app.navigation13.WearablePairingViewModel
import app.navigation13.collectNavigationEvents
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect

internal fun NavGraphBuilder.wearablePairingDestination(route: String, navigator: AppNavigator) {
    composable(route) {
        SystemBarsEffect()
        ActivityNavigationObserver()
        val viewModel = hiltViewModel<WearablePairingViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Because the effect is keyed on the view model, collection of its navigation events
        // restarts only when a different instance arrives, not on each recomposition.
        LaunchedEffect(viewModel) {
            collectNavigationEvents(viewModel, lifecycleOwner, navigator)
        }
        WearablePairingScreen(viewModel)
    }
}
