/*
 * Collects skeleton data from the framing state holder and writes each value into the UI state.
 * observe suspends until the flow ends or the calling coroutine is cancelled.
 */
package sessionsetup

import com.talratix.guarda.cv.session.ui.components.LandmarkSkeletonUpdater
import kotlinx.coroutines.flow.FlowCollector

class OverlayStateObserver(private val viewModel: SessionSetupViewModel) {
    suspend fun observe() {
        viewModel.framingStateHolder.skeletonFlow.collect(OverlayStateCollector(viewModel))
    }

    class OverlayStateCollector(private val viewModel: SessionSetupViewModel) : FlowCollector<LandmarkSkeletonUpdater.SkeletonData?> {
        override suspend fun emit(value: LandmarkSkeletonUpdater.SkeletonData?) {
            val uiState = viewModel.uiState
            val current = viewModel.uiState.value
            // Once framing is done, keep showing the last skeleton when no new one arrives
            val skeletonData =
                if (current.isFramingDone && value == null) {
                    current.skeletonData
                } else {
                    value
                }
            // Before framing is done, a null value clears the skeleton. After that, only a
            // non-null value replaces it.
            uiState.value = current.copy(skeletonData = skeletonData)
        }
    }
}
