/*
 * Holds the player screen's uri, its Bloom flag, and the player's resize and scaling modes.
 */
package app.navigation10

import uistate.UiState

data class VideoPlayerUiState(
    val uri: String = "",
    val isBloomUnit: Boolean = false,
    val videoPlayerResizeMode: Int = 4,
    val videoPlayerScalingMode: Int = 2,
) : UiState()
