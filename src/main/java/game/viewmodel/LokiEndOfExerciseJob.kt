/*
 * Runs at the end of an exercise: after an optional pause, it observes the Loki audio player with
 * a state collector and a message collector. The state collector shows the hint box while audio
 * plays, marks the current exercise's message as played once the interaction is done, and routes
 * timeouts or missing audio to failure handling.
 */
package game.viewmodel

import com.talratix.guarda.loki.LokiAudioPlayerState
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Waits a moment when the start countdown is over, then follows the Loki audio player's
 * states and messages at the end of an exercise.
 */
class LokiEndOfExerciseJob(private val viewModel: GameViewModel) {

    suspend fun run() {
        // The 1000 ms pause happens only when the start countdown is exactly 0; any other value
        // starts observing at once.
        if (viewModel.getStartCountdown() == 0) delay(1000L)
        viewModel.lokiAudioPlayer.observe(
            0L,
            AudioStateCollector(viewModel),
            MessageCollector(viewModel),
        )
    }

    class AudioStateCollector(private val viewModel: GameViewModel) : FlowCollector<LokiAudioPlayerState> {
        override suspend fun emit(value: LokiAudioPlayerState) {
            when (value) {
                LokiAudioPlayerState.PLAYING -> viewModel.updateSessionState { it.showSessionHintBox() }
                LokiAudioPlayerState.INTERACTION_DONE -> {
                    // With no current exercise, nothing is recorded.
                    viewModel.getCurrentExercise()?.let { current ->
                        viewModel.sessionRepository.setLokiMessagePlayed(current.order)
                    }
                }
                LokiAudioPlayerState.AUDIO_TIMED_OUT,
                LokiAudioPlayerState.AUDIO_NOT_PRESENT,
                -> viewModel.handleAudioFailure()
                else -> Unit
            }
        }
    }

    class MessageCollector(private val viewModel: GameViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            viewModel.updateSessionState { it.updateSessionTextMessage(value) }
        }
    }
}
