/*
 * Listens for the Rive trigger fireReadyBtn and, through the nested collector, sets a shared
 * Boolean state to true and runs onReady. collect suspends until the flow ends or the coroutine is
 * cancelled, so collectReady holds its coroutine for that long.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import app.rive.ViewModelInstance
import kotlinx.coroutines.flow.FlowCollector

class ReadyTriggerCollector(
    private val viewModelInstance: ViewModelInstance,
    private val state: MutableState<Boolean>,
    private val onReady: () -> Unit
) {
    suspend fun collectReady() {
        val triggerFlow = viewModelInstance.getTriggerFlow("fireReadyBtn")
        app.util.constant.A_2(uL.v_2(triggerFlow)).collect(ReadyFlagCollector<Unit>(state, onReady))
    }

    // Runs onReady only for the first trigger, then keeps the flag set.
    private class ReadyFlagCollector<T>(
        private val state: MutableState<Boolean>,
        private val onReady: () -> Unit
    ) : FlowCollector<Unit> {
        override suspend fun emit(value: Unit) {
            // The state check turns repeated triggers into no-ops. If state is already true before
            // the first trigger, onReady never runs.
            if (!state.value) {
                state.value = true
                onReady()
            }
        }
    }
}
