/*
 * Tracks whether the camera-permission bottom sheet is shown; by default it is hidden.
 */
package login.disclaimer

import uistate.UiState

data class LoginOnDTDisclaimerUiState(
    val showPermissionBottomSheet: Boolean = false,
) : UiState()
