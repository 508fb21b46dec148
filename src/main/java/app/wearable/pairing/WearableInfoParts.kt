/*
 * Builds pieces of the My device screen: its top bar and the list of actions shown under the
 * device card. DeviceOptions picks its rows from flags passed in by the caller. Each row is a
 * full-width clickable text drawn by the private DeviceOption, so every action looks and reacts
 * the same way. The bar takes its back action from the view model and its title resource from the
 * UI state.
 */
package app.wearable.pairing

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.ui.dimens11.Dimens
import app.ui.screens3.Toolbar
import com.talratix.guarda.R
import wearable.connection2.WearableConnectionState

/** The My device screen's bar: back, and the state's title across its width. */
@Composable
fun WearableInfoTopBar(viewModel: WearableInfoViewModel, state: WearableInfoUiState) {
    // The view model's onBack goes in as navigationIcon, and the centred title composable goes in
    // as onBackButtonClick.
    Toolbar(
        color = LocalAppColors.current.toolbarBackground,
        contentColor = LocalAppColors.current.toolbarContent,
        navigationIcon = viewModel::onBack,
        onBackButtonClick = {
            Text(
                text = stringResource(state.title),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppColors.current.textColor,
                style = LocalAppTypography.current.bodyLarge,
                textAlign = TextAlign.Center,
            )
        },
    )
}

/**
 * The device's options under its card: the error, then connect (while disconnected, a spinner while connecting),
 * discover the kit's band, factory reset and pairing a new device, each shown when its flag allows.
 */
@Composable
fun DeviceOptions(
    errorMessage: String,
    canConnect: Boolean,
    isConnecting: Boolean,
    status: WearableConnectionState,
    canFactoryReset: Boolean,
    showSetup: Boolean,
    onDiscover: () -> Unit,
    showDiscover: Boolean,
    onConnect: () -> Unit,
    onFactoryReset: () -> Unit,
    onHelp: () -> Unit,
) {
    // The banner is always composed first, whatever the flags say.
    ErrorBanner(errorMessage)
    // While a connection is being made, a spinner takes the connect row's place, so connect cannot
    // be tapped twice.
    if (isConnecting) {
        CircularProgressIndicator(
            modifier = Modifier.padding(Dimens.sizeTwelve).size(Dimens.progressSize),
            color = LocalAppColors.current.progress,
            strokeWidth = Dimens.progressStroke,
        )
    } else if (canConnect && status !is WearableConnectionState.Connected) {
        // The connect row needs both canConnect and a status other than Connected. For example, a
        // true canConnect with a Connected status shows no row.
        DeviceOption(stringResource(R.string.wearable_info_connect), onConnect)
    }
    // The remaining rows follow in a fixed order (discover, factory reset, pair new), each one
    // independent of the others.
    if (showDiscover) DeviceOption(stringResource(R.string.wearable_info_discover), onDiscover)
    if (canFactoryReset) DeviceOption(stringResource(R.string.wearable_info_factory_reset), onFactoryReset)
    // The pair-new row calls onHelp.
    if (showSetup) DeviceOption(stringResource(R.string.wearable_info_pair_new), onHelp)
}

/**
 * clickable comes before padding, so the padded area is part of the touch target.
 */
@Composable
private fun DeviceOption(text: String, onClick: () -> Unit) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(Dimens.spacingLarge),
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.bodyMedium,
    )
}
