/*
 * Reports the background type of the page the pager currently shows. It does this only when that
 * page exists in the list and the visibility flag is true, and it never moves the pager.
 */
package app.streaks.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import com.talratix.guarda.domain.streaks.BackgroundType
import com.talratix.guarda.domain.streaks.StreakPage
import kotlinx.coroutines.delay

suspend fun StreakAutoAdvance(
    onBackgroundSelected: (BackgroundType) -> Unit,
    streaks: List<StreakPage>,
    pagerState: PagerState,
    isVisible: MutableState<Boolean>,
    delayInMillis: Long
) {
    // getOrNull turns an empty list or an out-of-range current page into a silent no-op instead of
    // an exception.
    var stackedStreak = streaks.getOrNull(pagerState.currentPage)

    if (stackedStreak != null && isVisible.value) {
        // Only the first page waits before its background is applied
        if (pagerState.currentPage == 0) {
            // The page and the visibility flag are both read before this wait. If the user swipes
            // during the delay, page 0's background is still reported afterwards.
            delay(delayInMillis)
        }
        // A page without a background type falls back to YELLOW.
        onBackgroundSelected(stackedStreak.backgroundType ?: BackgroundType.YELLOW)
    }
}
