/*
 * Maps each audio player state onto the Loki overlay held in the owner's stateHolder.
 * READY_TO_PLAY clears the loading flag and shows the overlay with a static orb. PLAYING and
 * RECORDING show it with a talking or listening orb. In these three cases the overlay is saved
 * under savedLokiOverlayUiState before the new screen state is published. AUDIO_TIMED_OUT,
 * AUDIO_NOT_PRESENT and INTERACTION_DONE turn the overlay off through
 * setLokiOverlayEnabled(false), and any other state is ignored.
 */
package app.loki.ui2

import app.loki.LokiOrbState
import com.talratix.guarda.loki.LokiAudioPlayerState
import kotlinx.coroutines.flow.FlowCollector

class LokiStateCollector (private val owner: SessionResultViewModel): FlowCollector<LokiAudioPlayerState> {
    override suspend fun emit(value: LokiAudioPlayerState) {
        when (value) {
            LokiAudioPlayerState.READY_TO_PLAY -> {
                val state = owner.stateHolder.value
                val current = owner.stateHolder.value.value
                state.value = current.copy(isLoading = false)
                // The state is read again after the loading write, so the overlay copy starts from
                // isLoading = false rather than from the older snapshot in current.
                val overlayState = owner.stateHolder.value
                val overlayCurrent = owner.stateHolder.value.value
                val overlay = overlayCurrent.lokiOverlayUiState.copy(isVisible = true, orbState = LokiOrbState.Static)
                owner.savedStateHandle.save(overlay, "savedLokiOverlayUiState")
                overlayState.value = overlayCurrent.copy(lokiOverlayUiState = overlay)
            }

            LokiAudioPlayerState.PLAYING -> {
                val state = owner.stateHolder.value
                val current = owner.stateHolder.value.value
                val overlay = current.lokiOverlayUiState.copy(isVisible = true, orbState = LokiOrbState.Talking)
                owner.savedStateHandle.save(overlay, "savedLokiOverlayUiState")
                state.value = current.copy(lokiOverlayUiState = overlay)
            }

            LokiAudioPlayerState.RECORDING -> {
                val state = owner.stateHolder.value
                val current = owner.stateHolder.value.value
                val overlay = current.lokiOverlayUiState.copy(isVisible = true, orbState = LokiOrbState.Listening)
                owner.savedStateHandle.save(overlay, "savedLokiOverlayUiState")
                state.value = current.copy(lokiOverlayUiState = overlay)
            }

            LokiAudioPlayerState.AUDIO_TIMED_OUT,
            LokiAudioPlayerState.AUDIO_NOT_PRESENT,
            LokiAudioPlayerState.INTERACTION_DONE -> {
                owner.setLokiOverlayEnabled(false)
            }

            else -> {}
        }
    }
}
