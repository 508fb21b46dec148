package app.navigation13

import uistate.UiState

/********************
 * UI State
 *******************/
data class IntroMBandWearableUiState(
    val requestPermissions: Boolean = false,
    val showRationaleBottomSheet: Boolean = false,
    val showTurnBluetoothOnBottomSheet: Boolean = false,
    val multipleDevicesSupported: Boolean = false,
    val showTurnLocationOnBottomSheet: Boolean = false
) : UiState()
