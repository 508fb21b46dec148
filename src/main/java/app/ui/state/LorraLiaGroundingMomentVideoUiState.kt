/*
 * Holds the grounding video URL, which stays empty until it is loaded.
 */
package app.ui.state

import uistate.UiState

data class LorraLiaGroundingMomentVideoUiState(
    val videoUrl: String = "",
) : UiState()
