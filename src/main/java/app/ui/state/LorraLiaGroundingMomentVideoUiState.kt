package app.ui.state

import app.layout.RemappingEncoder

/**
 * Starts with an empty videoUrl until the view model loads one.
 */
data class LorraLiaGroundingMomentVideoUiState(
    val videoUrl: String = "",
) : RemappingEncoder(5)
