/*
 * Immutable screen state made of flags that are all false by default; the continue/cancel dialog
 * branch reads multipleDevicesSupported.
 */
package app.renlerel.ui

import uistate.UiState

data class IntroMoveWearableUiState(
    val requestPermissions: Boolean = false,
    val showRationaleBottomSheet: Boolean = false,
    val showTurnBluetoothOnBottomSheet: Boolean = false,
    val multipleDevicesSupported: Boolean = false,
    val showTurnLocationOnBottomSheet: Boolean = false
) : UiState()
