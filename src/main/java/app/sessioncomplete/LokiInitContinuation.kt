/*
 * Maps each state reported by the Loki audio player onto the results screen's overlay state held
 * by the given view model. Each handled player state rewrites the overlay through updateLokiState
 * inside _state.update and copies the new overlay into savedStateHandle under
 * savedLokiOverlayUiState, which is the key the view model's init reads back after process
 * recreation. The three end states hand off to setLokiOverlayActive instead, and error responses
 * only set the overlay's error message.
 */
package app.sessioncomplete

import app.loki.LokiOrbState
import com.talratix.guarda.loki.LokiAudioPlayerState

class LokiInitContinuation(
    private val viewModel: SessionResultsViewModel
) {
    fun run() {
        // The debounce passed to collectState is 4000 ms for a bilateral player and 1000 ms
        // otherwise; the same isBilateral flag also gates the READY_TO_PLAY branch below.
        viewModel.lokiAudioPlayer.collectState(
            debounceMillis = if (viewModel.lokiAudioPlayer.isBilateral) 4000L else 1000L,
            onStateChange = { state ->
                when (state) {
                    LokiAudioPlayerState.LOADING -> {
                        viewModel._state.update {
                            // The saved copy is written from inside the update lambda via also, so
                            // the handle receives exactly the overlay value that becomes the new
                            // state.
                            it.copy(lokiOverlayUiState = it.lokiOverlayUiState.updateLokiState(
                                isVisible = true,
                                speechState = LokiOrbState.Listening,
                            ).also { newLokiState ->
                                viewModel.savedStateHandle["savedLokiOverlayUiState"] = newLokiState
                            })
                        }
                    }
                    LokiAudioPlayerState.PLAYING -> {
                        viewModel._state.update {
                            it.copy(lokiOverlayUiState = it.lokiOverlayUiState.updateLokiState(
                                isVisible = true,
                                speechState = LokiOrbState.Static,
                            ).also { newLokiState ->
                                viewModel.savedStateHandle["savedLokiOverlayUiState"] = newLokiState
                            })
                        }
                    }
                    LokiAudioPlayerState.RECORDING -> {
                        viewModel._state.update {
                            it.copy(lokiOverlayUiState = it.lokiOverlayUiState.updateLokiState(
                                isVisible = true,
                                speechState = LokiOrbState.Talking,
                            ).also { newLokiState ->
                                viewModel.savedStateHandle["savedLokiOverlayUiState"] = newLokiState
                            })
                        }
                    }
                    LokiAudioPlayerState.READY_TO_PLAY -> {
                        // READY_TO_PLAY changes the overlay only when the player is bilateral,
                        // showing the Loading orb; otherwise the overlay is left as it was.
                        if (viewModel.lokiAudioPlayer.isBilateral) {
                            viewModel._state.update {
                                it.copy(lokiOverlayUiState = it.lokiOverlayUiState
                                    .updateLokiState(
                                        isVisible = true,
                                        speechState = LokiOrbState.Loading,
                                    ).also { newLokiState ->
                                        viewModel.savedStateHandle["savedLokiOverlayUiState"] = newLokiState
                                    })
                            }
                        }
                    }
                    // These three end states share one branch, and passing false makes
                    // setLokiOverlayActive use the non-error speech delay before dismissing.
                    LokiAudioPlayerState.INTERACTION_DONE,
                    LokiAudioPlayerState.AUDIO_NOT_PRESENT,
                    LokiAudioPlayerState.AUDIO_TIMED_OUT -> {
                        viewModel.setLokiOverlayActive(false)
                    }
                    else -> {}
                }
            },
            onErrorResponse = { errorResponse ->
                viewModel._state.update {
                    // Only errorMessage is given to updateLokiState here, unlike the player-state
                    // branches, which also set visibility and the orb state.
                    it.copy(lokiOverlayUiState = it.lokiOverlayUiState.updateLokiState(
                        errorMessage = errorResponse
                    ).also { newLokiState ->
                        viewModel.savedStateHandle["savedLokiOverlayUiState"] = newLokiState
                    })
                }
            }
        )
    }
}
