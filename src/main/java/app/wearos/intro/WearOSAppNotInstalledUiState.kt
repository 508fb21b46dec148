/*
 * Screen flags for the not-installed prompt, both defaulting to false.
 */
package app.wearos.intro

import uistate.UiState

internal data class WearOSAppNotInstalledUiState(
    val multipleDevicesSupported: Boolean = false,
    val isLoading: Boolean = false,
) : UiState()
