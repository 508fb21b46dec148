/*
 * UI state for a camera session, holding only a camera-loading flag.
 */
package app.camera

import uistate.UiState

data class CVSessionUiState(
    val isCameraLoading: Boolean = false,
) : UiState()
