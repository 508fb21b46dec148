/*
 * Suspends while animating the pager one page forward from its current page.
 */
package app.streaks.ui

import androidx.compose.foundation.pager.PagerState

suspend fun AdvancePageSuspend(
    pagerState: PagerState
) {
    pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
