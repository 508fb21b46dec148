/*
 * Subscribes to the Loki audio player's state and text streams and maps each emission onto the
 * view model. Text emissions update the overlay text. State emissions either pick the orb
 * animation or decide how an interaction ends. When it ends after the session has started, the
 * overlay is dismissed and phase 2 is launched. Otherwise playback is flagged and then stopped
 * after the overlay's speech delay.
 */
package app.mind.session2

import app.hub.launchAfterDelay
import app.loki.LokiOrbState
import com.talratix.guarda.loki.LokiAudioPlayerState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class OnInitLokiCoroutine(
    private val viewModel: FenriTixViewModel
) {

    suspend fun run() {
        with(viewModel.lokiAudioPlayer) {
            collectState(
                10_000L, AudioStateCollector(viewModel),
                LokiTextCollector(viewModel),
            )
        }
    }

    class LokiTextCollector<T>(
        private val viewModel: FenriTixViewModel,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast expects the text flow to emit Strings, and any other type throws
            // ClassCastException.
            val currentValue = value as String
            viewModel.updateState3 {
                it.updateTextAndAnimate(currentValue)
            }
        }
    }

    class AudioStateCollector<T>(
        private val viewModel: FenriTixViewModel,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val currentValue = value as LokiAudioPlayerState
            when (currentValue) {
                LokiAudioPlayerState.READY_TO_PLAY -> {
                    // Audio is flagged active only while the session is paused; otherwise playback
                    // stops at once.
                    if (viewModel.state.value.isSessionPaused) {
                        viewModel.audioPlaybackActive = true
                    } else {
                        viewModel.stopAudioPlayback()
                    }
                }

                LokiAudioPlayerState.LOADING -> viewModel.updateWithAction(LokiOrbState.Loading)

                LokiAudioPlayerState.RECORDING -> viewModel.updateWithAction(LokiOrbState.Listening)

                LokiAudioPlayerState.PLAYING -> {
                    viewModel.updateWithAction(LokiOrbState.Talking)
                }

                LokiAudioPlayerState.INTERACTION_DONE,
                LokiAudioPlayerState.AUDIO_NOT_PRESENT,
                LokiAudioPlayerState.AUDIO_TIMED_OUT -> {
                    // All three end states share this branch, and only those that
                    // isInteractionDone accepts while isSessionStarted is set go on to phase 2.
                    if (currentValue.isInteractionDone() && viewModel.isSessionStarted) {
                        viewModel.updateState3 {
                            it.copy(
                                startOverlayAnimation = false
                            )
                        }
                        viewModel.lokiAudioPlayer.dismiss(
                            showDismissAnimation = !viewModel.isPlaying
                        )
                        // Clearing the flag sends later end states to the else branch, so phase 2
                        // is not launched a second time.
                        viewModel.isSessionStarted = false
                        viewModel.updateState3 {
                            it.copy(
                                showOrbOverlay = true,
                            )
                        }
                        viewModel.viewModelScope.launch {
                            MindfulnessPhase2Coroutine(viewModel).run()
                        }
                    } else {
                        viewModel.isPlaying = true
                        viewModel.updateState3 {
                            it.copy(
                                loadingAnimation = false,
                            )
                        }

                        // The delay comes from speechDelay(false) on the overlay state as read at
                        // this moment.
                        viewModel.launchAfterDelay(
                            viewModel.state.value.lokiOverlayUiState.speechDelay(false),
                        ) {
                            viewModel.stopAudioPlayback()
                        }
                    }
                }

                else -> {
                }
            }
        }
    }
}
