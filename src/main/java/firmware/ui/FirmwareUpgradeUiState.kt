/*
 * The defaults describe a screen that is still loading, with no device, no progress percentage and
 * no success yet.
 */
package firmware.ui

import com.talratix.guarda.domain.wearable.Device as Device2
import uistate.UiState

data class FirmwareUpgradeUiState(
    val firmwareVersion: String = "",
    val isLoading: Boolean = true,
    val device: Device2? = null,
    val progress: Int? = null,
    val success: Boolean = false,
) : UiState()
