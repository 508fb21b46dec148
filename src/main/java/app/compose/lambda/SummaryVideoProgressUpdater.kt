package app.compose.lambda

import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableLongState
import app.player4.VideoPlayerState
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay

class SummaryVideoProgressUpdater {
    suspend fun updateSummaryVideoProgress(
        scope: CoroutineScope,
        viewModel: VideoPlayerState,
        progressState: MutableLongState,
        videoUrl: String?,
    ) {
        // Polls for as long as scope.isActive holds; the position is pushed only while isLoading is
        // true.
        while (scope.isActive) {
            if (viewModel.isLoading.value) {
                val currentPosition = viewModel.player.currentPosition
                progressState.longValue = currentPosition
            }
            delay(1L)
        }
    }
}
