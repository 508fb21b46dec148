/*
 * Collects bar ranges from the framing scanner and copies each non-null one into the UI state,
 * along with a fixed-size flag. Null ranges are ignored.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.components.FramingScanner
import kotlinx.coroutines.flow.FlowCollector

class VisualizerStateObserver(private val viewModel: SessionSetupViewModel) {
    suspend fun observe() {
        viewModel.framingScanner.barRangeFlow.collect(VisualizerStateCollector(viewModel))
    }

    class VisualizerStateCollector(private val viewModel: SessionSetupViewModel) : FlowCollector<FramingScanner.BarRange?> {
        override suspend fun emit(value: FramingScanner.BarRange?) {
            value?.let {
                // useFixedSize is true only when xStart is non-zero. For example, an xStart of 0
                // gives false and an xStart of 12 gives true.
                viewModel.uiState.value = viewModel.uiState.value.copy(
                    useFixedSize = it.xStart != 0,
                    barRange = it
                )
            }
        }
    }
}
