/*
 * Turns each audio player state into view model updates; collectPhoenixAudioPlayerState feeds it.
 * LOADING and ENDED show the Loading orb. READY also starts mindfulnessPhase3 in the
 * fire-and-forget scope, clears the second-phase flag and launches onInitLoki in viewModelScope.
 * ERROR switches the orb to Talking.
 */
package app.mind.session2

import androidx.lifecycle.viewModelScope
import app.loki.LokiOrbState
import com.talratix.guarda.ai.chat.logic.sound.PhoenixAudioPlayerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class PlayerStateCollector(private val viewModel: PhoenixAudioChatViewModel) : FlowCollector<PhoenixAudioPlayerState> {
    override suspend fun emit(value: PhoenixAudioPlayerState) {
        when (value) {
            PhoenixAudioPlayerState.LOADING -> { viewModel.updateWithAction(state = LokiOrbState.Loading) }
            PhoenixAudioPlayerState.READY -> {
                viewModel.updateWithAction(state = LokiOrbState.Loading)
                viewModel.fireAndForgetScope.launch { mindfulnessPhase3(viewModel = viewModel) }
                // copy keeps every other field and replaces the whole state in one assignment.
                viewModel.state.value = viewModel.state.value.copy(isMindfulnessSecondPhase = false)
                viewModel.viewModelScope.launch { onInitLoki(viewModel = viewModel) }
            }

            PhoenixAudioPlayerState.ENDED -> { viewModel.updateWithAction(state = LokiOrbState.Loading) }
            PhoenixAudioPlayerState.ERROR -> {
                viewModel.updateWithAction(state = LokiOrbState.Talking)
                viewModel.phoenixAudioPlayer.let {
                    // Playback is stopped only when the player never finished preparing.
                    if (!it.isPrepared) { it.player.setPlaying(false) }
                }
            }

            else -> Unit
        }
    }
}
