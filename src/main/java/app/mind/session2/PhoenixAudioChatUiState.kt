/*
 * Immutable audio chat screen state; every field has a default, so an empty instance serves as the
 * initial state.
 */
package app.mind.session2

import app.compose.LokiOverlayUiState

data class PhoenixAudioChatUiState(
    val lokiOverlayUiState: LokiOverlayUiState = LokiOverlayUiState(),
    val title: String? = null,
    val isMindfulnessSecondPhase: Boolean = false,
    val isSessionPaused: Boolean = false,
    val isToShowBottomSheet: Boolean = false,
    val isToShowPause: Boolean = false
)
