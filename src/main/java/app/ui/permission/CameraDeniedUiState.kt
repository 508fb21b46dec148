/*
 * Screen state: whether the settings bottom sheet shows, and its content.
 */
package app.ui.permission

import uistate.UiState

data class CameraDeniedUiState(
    val showSettingsBottomSheet: Boolean = false,
    val content: CameraDeniedContentUiState = CameraDeniedContentUiState(),
) : UiState()
