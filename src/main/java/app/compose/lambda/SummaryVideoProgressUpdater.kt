package app.compose.lambda

import kotlinx.coroutines.CoroutineScope
import S0.s0_2
import app.player4.VideoPlayerState
import rL.E_2
import rL.N_2

class SummaryVideoProgressUpdater {
    suspend fun updateSummaryVideoProgress(
        scope: CoroutineScope,
        viewModel: VideoPlayerState,
        progressState: s0_2,
        videoUrl: String?,
    ) {
        // Polls for as long as E_2.d(scope) holds; the position is pushed only while isLoading is
        // true.
        while (E_2.d(scope)) {
            if (viewModel.isLoading.value) {
                val currentPosition = viewModel.player.currentPosition
                progressState.w(currentPosition)
            }
            N_2.b(1L)
        }
    }
}
