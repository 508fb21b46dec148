/*
 * Copies each emitted subtitle string into the Loki overlay, saves the overlay under
 * savedLokiOverlayUiState, then publishes it in the owner's screen state.
 */
package app.loki.ui2

import kotlinx.coroutines.flow.FlowCollector

class LokiSubtitleCollector(private val owner: SessionResultViewModel) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        val state = owner.stateHolder.value
        val current = owner.stateHolder.value.value
        val overlay = current.lokiOverlayUiState.copy(subtitle = value)
        owner.savedStateHandle.save(overlay, "savedLokiOverlayUiState")
        state.value = current.copy(lokiOverlayUiState = overlay)
    }
}
