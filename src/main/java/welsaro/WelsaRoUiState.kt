/*
 * Pairs the loaded WelsaRo with overlay state; dataReady is true only when its level-reached
 * message is non-null.
 */
package welsaro

import app.compose.LokiOverlayUiState
import app.session7.WelsaRo
import uistate.UiState

data class WelsaRoUiState(
    val welsaRo: WelsaRo? = null,
    val lokiOverlayUiState: LokiOverlayUiState = LokiOverlayUiState(),
) : UiState() {
    val dataReady: Boolean = welsaRo?.sessionNewLevelReachedMessage != null
}
