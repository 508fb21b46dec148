/*
 * Waits the view model's hide delay, then clears the bottom-sheet visibility flag in its state.
 */
package app.video

import kotlinx.coroutines.delay

internal class HideBottomSheetJob(private val viewModel: MediaSessionViewModel) {
    suspend fun run() {
        delay(MediaSessionViewModel.HIDE_DELAY)
        viewModel.state.value = viewModel.state.value.copy(isToShowBottomSheet = false)
    }
}
