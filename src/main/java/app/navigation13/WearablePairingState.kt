package app.navigation13

import com.talratix.guarda.domain.wearable.Device
import uistate.UiState

/**
 * The band search: the bands found so far, and [bool] while the search runs.
 */
data class WearablePairingState(
    val devices: List<Device> = emptyList(),
    val bool: Boolean = false,
) : UiState()
