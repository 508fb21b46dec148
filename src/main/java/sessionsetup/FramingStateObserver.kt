/*
 * Collects target positions from the framing callback and copies each non-null one into the view
 * model's UI state. observe suspends until the flow ends or the calling coroutine is cancelled.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.components.TargetPositionUpdater
import kotlinx.coroutines.flow.FlowCollector

class FramingStateObserver(private val viewModel: SessionSetupViewModel) {
    suspend fun observe() {
        viewModel.framingCallback.targetFlow.collect(FramingStateCollector(viewModel))
    }

    class FramingStateCollector(private val viewModel: SessionSetupViewModel) : FlowCollector<TargetPositionUpdater.TargetPosition?> {
        override suspend fun emit(value: TargetPositionUpdater.TargetPosition?) {
            // A null emission is ignored, so the UI state keeps the last target position.
            value?.let {
                viewModel.uiState.value = viewModel.uiState.value.copy(targetPosition = it)
            }
        }
    }
}
