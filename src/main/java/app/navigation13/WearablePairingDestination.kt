package app.navigation13

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose2.ObserveNavigationEffect
import app.navigation18.ActivityNavigationObserver

/**
 * The band search's destination in WearableActivity's graph: [PairingScreen] on its view model, whose directions go
 * to the activity's [navigator].
 */
@Composable
fun WearablePairingDestination(navigator: ActivityNavigationObserver) {
    val viewModel = hiltViewModel<WearablePairingViewModel>()
    LaunchedEffect(viewModel, block = ObserveNavigationEffect(viewModel, LocalLifecycleOwner.current, navigator))
    PairingScreen(viewModel)
}
