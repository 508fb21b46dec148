/*
 * Writes each emitted wearable state into the view model's UI state, replacing only wearableStatus
 * and keeping every other field as it was.
 */
package app.compose.toggle

import kotlinx.coroutines.flow.FlowCollector
import wearable.connection2.WearableConnectionState

class WearableStatusCollector(val viewModel: ConnectionStatusViewModel) :
    FlowCollector<WearableConnectionState> {
    override suspend fun emit(value: WearableConnectionState) {
        val state = viewModel.mutableUiState
        val current = state.value
        val updated = current.copy(wearableStatus = value)
        state.value = updated
    }
}
