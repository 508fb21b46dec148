/*
 * Loads the initial Loki calibration, then observes the Loki audio player with two collectors: one
 * maps each player state to a session-state change or to failure handling, the other copies each
 * text message into the session state. Observation starts only after the calibration load returns.
 */
package game.viewmodel

import com.talratix.guarda.loki.LokiAudioPlayerState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the initial Loki calibration, then follows the Loki audio player's states and messages.
 */
class CalibrationLoadJob(private val viewModel: GameViewModel) {

    suspend fun run() {
        viewModel.loadLokiInitialCalibrationUseCase()
        viewModel.lokiAudioPlayer.observe(
            4000L,
            CalibrationStateCollector(viewModel),
            CalibrationMessageCollector(viewModel),
        )
    }

    class CalibrationStateCollector(private val viewModel: GameViewModel) : FlowCollector<LokiAudioPlayerState> {
        override suspend fun emit(value: LokiAudioPlayerState) {
            when (value) {
                // READY_TO_PLAY enables the session button and LOADING disables it, so the button
                // follows the player's readiness.
                LokiAudioPlayerState.READY_TO_PLAY -> viewModel.updateSessionState { it.enableSessionButton() }
                // During calibration, playback is stopped as soon as the player reports PLAYING.
                LokiAudioPlayerState.PLAYING -> viewModel.lokiAudioPlayer.stop()
                LokiAudioPlayerState.RECORDING -> viewModel.updateSessionState { it.showTalkingAnimation() }
                // A finished interaction is handled as a failure whose callback restarts
                // calibration.
                LokiAudioPlayerState.INTERACTION_DONE -> viewModel.handleAudioFailure(
                    onFailure = RestartCalibrationRef(viewModel),
                )
                // A timeout or missing audio is handled as a failure that only records a tracking
                // event.
                LokiAudioPlayerState.AUDIO_TIMED_OUT,
                LokiAudioPlayerState.AUDIO_NOT_PRESENT,
                -> viewModel.handleAudioFailure(
                    onFailure = { viewModel.trackEvent(TrackingEventType.EXERCISE_VOICE_AUDIO_FILE_NOT_READY) },
                )
                LokiAudioPlayerState.LOADING -> viewModel.updateSessionState { it.enableSessionButton(false) }
                else -> Unit
            }
        }
    }

    class CalibrationMessageCollector(private val viewModel: GameViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            viewModel.updateSessionState { it.updateSessionTextMessage(value) }
        }
    }
}
