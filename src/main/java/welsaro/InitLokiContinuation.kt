/*
 * Starts collection of the Loki audio player's state on behalf of a WelsaRoViewModel. invoke
 * passes a timeout and two collectors to collectState: one receives player-state values, and the
 * other receives text for the overlay. The text collector copies the current overlay state with
 * the new message, saves it under "savedLokiOverlayUiState" and then publishes the updated UI
 * state. The audio collector rebuilds the UI state from five current fields for one ordinal and
 * turns audio off for three others.
 */
package welsaro

import com.talratix.guarda.loki.LokiAudioPlayerState
import kotlinx.coroutines.flow.FlowCollector

class InitLokiContinuation(
    private val viewModel: WelsaRoViewModel,
    private val timeoutMillis: Long
) {
    class OverlayStateCollector(
        private val viewModel: WelsaRoViewModel
    ) : FlowCollector<String> {
        override suspend fun emit(message: String) {
            val stateRefHolder = viewModel.state
            val state = stateRefHolder.value
            // The state holder must hold a WelsaRoUiState here, or the cast throws
            // ClassCastException.
            val previousState = state.value as WelsaRoUiState
            val newOverlayState = previousState.lokiOverlayUiState.copy(
                textMessage = message
            )
            // The overlay is stored in the saved-state handle before the UI state is replaced, so
            // the saved value and the published value carry the same message.
            viewModel.savedStateHandle.set("savedLokiOverlayUiState", newOverlayState)
            state.value = previousState.copy(
                lokiOverlayUiState = newOverlayState
            )
        }
    }

    class AudioStateCollector(
        private val viewModel: WelsaRoViewModel
    ) : FlowCollector<LokiAudioPlayerState> {
        override suspend fun emit(audioState: LokiAudioPlayerState) {
            // Branches on the raw ordinal of the player state
            when (audioState.ordinal) {
                2 -> {
                    // Only five fields are carried over. Any other WelsaRoUiState property,
                    // including the overlay, takes whatever default its constructor gives it.
                    viewModel.updateLokiOverlayUiState { current ->
                        WelsaRoUiState(
                            isLoadingState = current.isLoadingState,
                            uiComponentsVisibility = current.uiComponentsVisibility,
                            pendingLocationPermissionCallback = current.pendingLocationPermissionCallback,
                            showReadyGoState = current.showReadyGoState,
                            currentTickTimeInSeconds = current.currentTickTimeInSeconds
                        )
                    }
                }
                // Ordinals 4, 5 and 6 all disable audio, and every other ordinal is ignored.
                4, 6, 5 -> {
                    viewModel.setAudioEnabled(false)
                }
                else -> {}
            }
        }
    }

    suspend fun invoke() {
        val lokiAudioPlayer = viewModel.lokiAudioPlayer
        val audioCollector = AudioStateCollector(viewModel)
        val overlayCollector = OverlayStateCollector(viewModel)
        lokiAudioPlayer.collectState(timeoutMillis, audioCollector, overlayCollector)
    }
}
