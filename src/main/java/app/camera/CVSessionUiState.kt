package app.camera

import app.ui.state.UiState

/**
 * Default state, with the camera not loading, returned by createInitialState.
 */
data class CVSessionUiState(
    val isCameraLoading: Boolean = false,
) : UiState()
