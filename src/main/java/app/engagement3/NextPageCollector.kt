/*
 * Animates the pager one page forward from its current page, suspending while it scrolls.
 */
package app.engagement3

import androidx.compose.foundation.pager.PagerState

internal class NextPageCollector(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
