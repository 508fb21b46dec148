/*
 * Holds one immutable snapshot of the wearable info screen: the paired device, its connection
 * status, the sheet and loading flags, and the title resource. Each update makes a new copy.
 */
package app.wearable.pairing

import androidx.annotation.StringRes
import uistate.UiState
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.KitType
import com.talratix.guarda.domain.wearable.kitTypeOf
import wearable.connection2.WearableConnectionState

data class WearableInfoUiState(
    val firmwareVersion: String = "",
    val connectedDevice: Device? = null,
    val wearableStatus: WearableConnectionState = WearableConnectionState.Error(null),
    val showBluetoothBottomSheet: Boolean = false,
    val showLocationBottomSheet: Boolean = false,
    val showConnectionErrorBottomSheet: Boolean = false,
    val requestPermissions: Boolean = false,
    val showRationaleBottomSheet: Boolean = false,
    @StringRes val title: Int = 2131964986,
    val isFactoryResetSupported: Boolean = false,
    val isFirmwareUpgradeSupported: Boolean = false,
    val isLoading: Boolean = false,
    val canShowDiscoverBand: Boolean = false,
    val isLoadingOnboarding: Boolean = false,
) : UiState() {
    /**
     * Computed in the class body, so every copy() recomputes it from connectedDevice. It is also
     * left out of equals, hashCode and toString. It is null when no device is set.
     */
    val kitType: KitType? = connectedDevice?.kitTypeOf()
    /**
     * True only when the discover flag is on and a kit type was found. For example,
     * canShowDiscoverBand true with connectedDevice null gives false.
     */
    val isKitSupported: Boolean = canShowDiscoverBand && kitType != null
}
