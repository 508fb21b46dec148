/*
 * Immutable screen state for pairing a wearable, which the pairing extension functions replace
 * through copy.
 */
package app.renlerel.ui

import uistate.UiState
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.KitType
import com.talratix.guarda.domain.wearable.kitTypeOf

internal data class PairBluetoothWearableUiState(
    val isError: Boolean = false,
    val isLoading: Boolean = false,
    val canShowDiscoverBand: Boolean = false,
    val isLoadingOnboarding: Boolean = false,
    val isPairing: Boolean = false,
    val isPaired: Boolean = false,
    val devices: List<Device> = emptyList(),
    val selectedDevice: Device? = null,
) : UiState() {

    /**
     * Derived in the constructor, so every copy recomputes it from selectedDevice; it is null when
     * no device is selected.
     */
    val kitType: KitType? = selectedDevice?.kitTypeOf()

    /**
     * True only when the flag is set and the selected device maps to a kit type.
     */
    val isDiscoverBandEnabled: Boolean = canShowDiscoverBand && kitType != null
}
