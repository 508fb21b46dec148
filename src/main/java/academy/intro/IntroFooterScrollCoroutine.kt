/*
 * Advances the intro pager by one page, capped at page 1. On page 1 it calls onComplete instead of
 * scrolling.
 */
package academy.intro

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class IntroFooterScrollCoroutine(
  private val pagerState: PagerState,
  private val onComplete: () -> Unit,
  private val listState: LazyListState,
) {
  suspend fun run(scope: CoroutineScope) {
    val currentPage = pagerState.currentPage
    if (currentPage == 1) onComplete()
    else {
      pagerState.animateScrollToPage(
        (currentPage + 1).coerceAtMost(1),
      )
      listState.scrollToItem(0, 0)
    }
  }
}
