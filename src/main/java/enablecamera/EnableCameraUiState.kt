package enablecamera

import uistate.UiState

/**
 * Defaults mean no rationale request and a hidden settings sheet.
 */
data class EnableCameraUiState(
    val shouldShowPermissionRationale: Boolean = false,
    val showSettingsBottomSheet: Boolean = false,
    val content: FlagDto = FlagDto()
) : UiState()
