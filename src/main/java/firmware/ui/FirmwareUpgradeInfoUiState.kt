package firmware.ui

import com.talratix.guarda.domain.wearable.Device as Device2
import firmware.PendingFirmwareUpdate
import uistate.UiState

/**
 * The upgrade info's state: the paired wearable and the release waiting for it, none until they are read.
 */
data class FirmwareUpgradeInfoUiState(
    val device: Device2? = null,
    val pendingUpdate: PendingFirmwareUpdate? = null,
) : UiState()
