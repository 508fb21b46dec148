package app.navigation13

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose2.ObserveNavigationEffect
import app.navigation18.ActivityNavigationObserver
import app.ui.support.SystemBarsEffect

/**
 * The band's pairing in WearableActivity's graph ([app.navigation.compose2.PairBluetoothDeviceRoute], which the band
 * search opens on the band picked): [PairMBandDeviceScreen] on its view model, whose directions go to the activity's
 * [navigator].
 */
@Composable
fun PairMBandDeviceDestination(navigator: ActivityNavigationObserver) {
    SystemBarsEffect.Apply()
    val viewModel = hiltViewModel<PairMBandDeviceViewModel>()
    LaunchedEffect(viewModel, block = ObserveNavigationEffect(viewModel, LocalLifecycleOwner.current, navigator))
    PairMBandDeviceScreen(viewModel)
}
