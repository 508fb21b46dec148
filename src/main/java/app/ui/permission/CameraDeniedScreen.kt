/*
 * Shows the camera-denied screen and its app-settings sheet. CameraDeniedRouteScreen gets the view
 * model, forwards its directions to the activity's observer, and feeds the view model's state and
 * handlers into the stateless CameraDeniedScreen. The showSettingsBottomSheet flag in that state
 * decides whether the sheet is composed at all. Closing the sheet goes through
 * onGoBackFromSettingsPopup, which the route turns into a state copy with the flag cleared, and a
 * return from the system settings is reported through onReturnedFromAppSettings.
 */
package app.ui.permission

import com.talratix.guarda.R
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.common.startAppSettings
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.dialog.BottomSheet
import app.navigation18.ActivityNavigationObserver
import app.permissions.StepsContent
import app.ui.button.OutlinedTextButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens
import app.ui.footer.ColumnWithAnimatedStickyFooter

/**
 * The camera-denied destination of the enable-camera screen: resolves its view model, hands its directions to the
 * activity's observer while the screen is started, and draws the denied content on the theme's background.
 */
@Composable
fun CameraDeniedRouteScreen(navigationActionsObserver: ActivityNavigationObserver) {
    // Hilt supplies the view model scoped to the current ViewModelStoreOwner, so every
    // recomposition gets the same instance and its state survives them.
    val viewModel = hiltViewModel<CameraDeniedViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, the observer is registered once per instance rather than on every
    // recomposition; tied to the lifecycle owner, directions are delivered only while it is at
    // least started, and the observer is dropped when it is destroyed.
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigationActionsObserver)
    }
    val uiState = viewModel.state.value
    // The scaffold's inner padding goes into the screen's modifier, so the content is not drawn
    // under any of the scaffold's bars.
    Scaffold(backgroundColor = LocalAppColors.current.background) { paddingValues ->
        CameraDeniedScreen(
            modifier = Modifier.padding(paddingValues),
            content = uiState.content,
            showSettingsBottomSheet = uiState.showSettingsBottomSheet,
            onPrimaryButtonClick = viewModel::onPrimaryButtonClick,
            onSecondaryButtonClick = viewModel::showReasonPrompt,
            onReturnedFromAppSettings = viewModel::onReturnedFromAppSettings,
            onGoBackFromSettingsPopup = { viewModel.updateState { copy(showSettingsBottomSheet = false) } },
        )
    }
}

/**
 * Stateless: the content's steps with its primary button (and, for a session that had the camera on, the button to go
 * on without it), and the settings sheet while the view model shows it; the sheet opens the app's system settings and
 * reports the return.
 */
@Composable
fun CameraDeniedScreen(
    modifier: Modifier,
    content: CameraDeniedContentUiState,
    showSettingsBottomSheet: Boolean,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    onReturnedFromAppSettings: () -> Unit,
    onGoBackFromSettingsPopup: () -> Unit,
) {
    Column(modifier = modifier) {
        // The footer with the buttons stays at the bottom, and the content gets the footer's
        // measured height as bottom padding so the last steps are not hidden behind it.
        ColumnWithAnimatedStickyFooter(
            stickyFooter = {
                Column(modifier = Modifier.padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeThirtyTwo)) {
                    OutlinedTextButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(content.primaryButtonRes),
                        onClick = onPrimaryButtonClick,
                    )
                    // Only a content with a secondary button gets one; of the four content types
                    // only ASSESSMENT_DEFAULT names one.
                    content.secondaryButtonRes?.let {
                        SecondaryButton(
                            modifier = Modifier.padding(top = Dimens.sizeEight),
                            text = stringResource(it),
                            onClick = onSecondaryButtonClick,
                        )
                    }
                }
            },
            content = { footerHeight ->
                Column(modifier = Modifier.padding(bottom = footerHeight)) {
                    StepsContent(content = content)
                }
            },
        )
    }
    if (showSettingsBottomSheet) {
        val context = LocalContext.current
        // The result code and data are ignored: any return from the settings activity, whatever
        // was changed there, is reported back to the view model.
        val settings = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onReturnedFromAppSettings()
        }
        // Dismissing the sheet and tapping its back button use the same callback, so both end with
        // the route clearing the flag and the sheet leaving the composition.
        BottomSheet(expandOnly = true, onDismiss = onGoBackFromSettingsPopup) {
            Column(modifier = Modifier.padding(Dimens.sizeSixteen)) {
                Text(
                    text = stringResource(R.string.camera_denied_settings_title),
                    style = LocalTitleTypography.current.labelLarge,
                    color = LocalAppColors.current.textPrimary,
                )
                OutlinedTextButton(
                    modifier = Modifier.fillMaxWidth().padding(top = Dimens.sizeSixteen),
                    text = stringResource(R.string.camera_denied_settings_open),
                    onClick = { settings.launch(context.startAppSettings()) },
                )
                SecondaryButton(
                    modifier = Modifier.padding(top = Dimens.sizeEight),
                    text = stringResource(R.string.camera_denied_settings_back),
                    onClick = onGoBackFromSettingsPopup,
                )
            }
        }
    }
}
