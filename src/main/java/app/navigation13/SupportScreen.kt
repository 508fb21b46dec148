package app.navigation13

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose2.ObserveNavigationEffect
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.dimens11.Dimens
import app.ui.support.SystemBarsEffect
import com.talratix.guarda.R

/**
 * The M-Band's troubleshooting in WearableActivity's graph ([app.navigation.compose2.EmptyRoute], the route that
 * another version serializes as TroubleshootingMBandRoute), which the band search's toolbar action and the pairing
 * error's second button open: [SupportScreen] on its view model, whose directions go to the
 * activity's [navigator]. Written where the tree names it and holds none (the other version's destination,
 * app/exercise/result/ViewModelComposable, and StreaksDetailContent name SupportScreen and its SubmitButton): only
 * the submit button, which runs the view model's onTryAgain, is named, so the screen holds that button alone (the
 * shimmer the other version draws behind it, app/ui/shimmer/ShimmerComposables, is left out).
 */
@Composable
fun MBandTroubleshootingDestination(navigator: ActivityNavigationObserver) {
    SystemBarsEffect.Apply()
    val viewModel = hiltViewModel<MBandTroubleshootingViewModel>()
    LaunchedEffect(viewModel, block = ObserveNavigationEffect(viewModel, LocalLifecycleOwner.current, navigator))
    SupportScreen(viewModel)
}

@Composable
fun SupportScreen(viewModel: MBandTroubleshootingViewModel) {
    Box(
        modifier = Modifier.fillMaxSize().systemBarsPadding().padding(Dimens.sizeSixteen),
        contentAlignment = Alignment.BottomCenter
    ) {
        SubmitButton(viewModel::onTryAgain)
    }
}

@Composable
fun SubmitButton(onClick: () -> Unit) {
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.try_again),
        onClick = onClick
    )
}
