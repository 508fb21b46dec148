/*
 * Intro screen state holding a loading flag and a photo URL, empty by default.
 */
package app.cbt

import uistate.UiState

data class CbtIntroUiState(
    val isLoading: Boolean = false,
    val ptPhotoUrl: String = ""
) : UiState()
