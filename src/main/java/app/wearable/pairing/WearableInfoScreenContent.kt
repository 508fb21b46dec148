package app.wearable.pairing

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import com.talratix.guarda.domain.wearable.Device
import wearable.connection2.WearableConnectionState

@Composable
fun WearableInfoScreenContent(
    contentPadding: PaddingValues,
    connectedDevice: Device?,
    state: WearableInfoUiState,
    viewModel: WearableInfoViewModel
) {
    // With no connected device nothing is rendered, even while state is loading.
    if (connectedDevice != null) {
        // The device comes from the caller, while the card's name comes from state.connectedDevice; kit swap and
        // pair here are routed to onConnectDevice. Pairing a new device is the section's last option (its help
        // slot), and the discover option shows for a supported kit.
        WearableSection(
            paddingValues = contentPadding,
            device = connectedDevice,
            showSetup = true,
            showDiscover = state.isKitSupported,
            connectedDevice = state.connectedDevice,
            status = state.wearableStatus,
            errorMessage = if (state.showConnectionErrorBottomSheet) stringResource(R.string.device_status_error_description) else "",
            isConnecting = state.isLoading || state.isLoadingOnboarding,
            canConnect = state.wearableStatus is WearableConnectionState.Disconnected,
            canFactoryReset = state.isFactoryResetSupported,
            onPairHere = viewModel::onConnectDevice,
            onConnect = viewModel::onConnectDevice,
            onDiscover = viewModel::onDiscoverWearable,
            onFactoryReset = viewModel::onClickFactoryReset,
            onHelp = viewModel::onClickPairNewDevice,
        )
    }
}
