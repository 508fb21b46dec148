/*
 * Animates the pager to the UI state's page when the two differ, suspending while the animation
 * runs.
 */
package app.login.screen

import androidx.compose.foundation.pager.PagerState
import app.login.screen.LoginWithEmailUiState

class ScrollIntoPositionCoroutine(
    private val pagerState: PagerState,
    private val state: LoginWithEmailUiState
) {
    suspend fun run() {
        if (pagerState.currentPage != state.currentPage) {
            pagerState.animateScrollToPage(state.currentPage)
        }
    }
}
