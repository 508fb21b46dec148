/*
 * Shows the refreshing flag for half a second, clears it, then emits a refresh event, the same
 * signal the creation step sends.
 */
package move.home

import kotlinx.coroutines.delay

internal class Refresh(private val viewModel: MoveHomeViewModel) {
    suspend fun run() {
        viewModel.state.value = viewModel.state.value.copy(isRefreshing = true)
        // Keep the refresh indicator visible briefly before reloading
        delay(REFRESH_DELAY)
        // The state is read again after the delay, so changes made during those 500 ms are kept.
        viewModel.state.value = viewModel.state.value.copy(isRefreshing = false)
        viewModel.refreshEvents.tryEmit(Unit)
    }

    private companion object {
        private const val REFRESH_DELAY: Long = 500
    }
}
