/*
 * Animates the pager to the page and calls onClick only after the scroll finishes.
 */
package app.ui.components4

import androidx.compose.foundation.pager.PagerState

suspend inline fun NextPageClickContinuation(
    pagerState: PagerState,
    page: Int,
    crossinline onClick: () -> Unit
) {
    pagerState.animateScrollToPage(page)
    onClick()
}
