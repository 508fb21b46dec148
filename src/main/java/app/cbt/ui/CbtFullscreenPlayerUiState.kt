package app.cbt.ui

import uistate.UiState

/**
 * State for the fullscreen player screen
 */
data class CbtFullscreenPlayerUiState(
    val videoUri: String? = null,
    val startPlaying: Boolean = true,
    val playerCurrentPosition: Long = 0,
    val isToShowBottomSheet: Boolean = false,
) : UiState()
