/*
 * Camera permission screen state, where all three flags default to false and content to a default
 * instance.
 */
package enablecamera

import uistate.UiState

internal data class EnableCameraUiState(
    val shouldRequestPermission: Boolean = false,
    val shouldShowPermissionRationale: Boolean = false,
    val showSettingsBottomSheet: Boolean = false,
    val content: PermissionPrimerContentUiState = PermissionPrimerContentUiState()
) : UiState()
