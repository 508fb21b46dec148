package app.wearable.pairing

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.PaddingValues
import com.talratix.guarda.domain.wearable.Device2

@Composable
fun WearableInfoScreenContent(
    contentPadding: PaddingValues,
    connectedDevice: Device2?,
    state: WearableInfoUiState,
    viewModel: WearableInfoViewModel
) {
    // With no connected device nothing is rendered, even while state is loading.
    if (connectedDevice != null) {
        // The device comes from the caller, while wearableNetworkStatus comes from
        // state.connectedDevice; kit swap is routed to onConnectDevice.
        WearableSection(
            contentPadding = contentPadding,
            connectedDevice = connectedDevice,
            isLoading = state.isLoading,
            isOnboardingLoading = state.isLoadingOnboarding,
            wearableNetworkStatus = state.connectedDevice,
            wearableStatus = state.wearableStatus,
            firmwareVersion = state.firmwareVersion,
            isFactoryResetSupported = state.isFactoryResetSupported,
            isKitSupported = state.isKitSupported,
            isFirmwareUpgradeSupported = state.isFirmwareUpgradeSupported,
            onClickKitSwap = viewModel::onConnectDevice,
            onDiscoverWearable = viewModel::onDiscoverWearable,
            onClickPairNewDevice = viewModel::onClickPairNewDevice,
            onClickFactoryReset = viewModel::onClickFactoryReset,
            onClickUpgrade = viewModel::onClickFirmwareUpgrade
        )
    }
}
