/*
 * Builds the band's pairing intro screen: a scaffold with a top bar around a continue-style page,
 * with ErrorBanner composed after it and driven by the view model's UI state.
 * IntroMBandWearableScreen sends back, close and continue to the view model, and hands the state's
 * permission, rationale, Bluetooth and location flags to the banner. The banner's callbacks go
 * back to the view model, which changes those flags. Continue starts a permission request, its
 * result sets or clears the sheets, and any dismissal resets them.
 */
package app.navigation13

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.ui.callback.ErrorBanner
import app.ui.dimens11.Dimens
import app.ui.resources.ScreenHelper
import app.compose.screen.ThemeLocals
import app.ui.support.SystemBarsEffect
import app.wearable.ui.ContinueScreen
import app.wearable.ui.WearableTopBar
import styling.ShapedTextStyle

/******************
 * Composables
 ******************/


@Composable
fun IntroMBandWearableContent(
    modifier: Modifier,
    onContinue: () -> Unit,
    onCancel: () -> Unit
) {

    // String resource ids shown as the info paragraphs in list order, spaced by sizeSixteen.
    val titleResIds: List<Int> = listOf(
        2131965035,
        2131965036
    )

    // The primary CTA runs onContinue, the secondary CTA sends the support e-mail; onCancel (the
    // troubleshooting) has no button here.
    val context = LocalContext.current
    ContinueScreen(
        modifier = modifier,
        continueEnabled = true,
        title = ScreenHelper.getStringResource(2131965038),
        subtitle = null,
        infoTexts = titleResIds,
        infoTextsSpacing = Dimens.sizeSixteen,
        buttonTitleId = 2131965034,
        showSecondaryButton = true,
        buttonStyle = ShapedTextStyle(
            Dimens.sizeFortyEightAlias,
            ThemeLocals.LocalShapes.current.radiusM,
            ThemeLocals.LocalTypography.current.bodyMedium
        ),
        secondaryButtonTitle = AnnotatedString(stringResource(2131965033)),
        onContinue = onContinue,
        onCancel = { SupportComposables.emailLambda(context) }
    ) {}
}

@Composable
fun IntroMBandWearableScreen(
    viewModel: IntroMBandWearableViewModel
) {
    // Every bottom-sheet flag passed to the banner below comes from this one state value.
    val uiState = viewModel.state.value

    // System back and the top bar's close both end in the same pop navigation.
    BackHandler(onBack = viewModel::onBack)
    SystemBarsEffect()

    // Passing paddingValues into the content keeps the page clear of the top bar.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = { WearableTopBar(onBack = viewModel::onClose) },
        backgroundColor = ThemeLocals.LocalColors.current.background,
        content = { paddingValues ->
            IntroMBandWearableContent(
                Modifier.padding(paddingValues),
                viewModel::onContinue,
                viewModel::onCancel
            )
        }
    )

    // The Bluetooth flag goes in as replaceTab. All three dismissals lead to onCloseBottomSheet,
    // so closing one sheet clears every flag, requestPermissions included.
    ErrorBanner(
        replaceTab = uiState.showTurnBluetoothOnBottomSheet,
        showLocationSheet = uiState.showTurnLocationOnBottomSheet,
        requestPermissions = uiState.requestPermissions,
        display = uiState.showRationaleBottomSheet,
        onSettingsClick = viewModel::turnOnLocation,
        onBluetoothDismiss = viewModel::onCloseBottomSheet,
        onLocationDismiss = viewModel::onCloseBottomSheet,
        onRationaleDismiss = viewModel::onCloseBottomSheet,
        onPermissionGranted = viewModel::onPermissionsGranted,
        onRationale = viewModel::onRationaleRequired,
        onDenied = viewModel::onPermissionDismissed,
    )
}
