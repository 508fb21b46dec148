/*
 * Passes the streak counter and id of the pager's current page to the callback.
 */
package app.streaks.ui

import androidx.compose.foundation.pager.PagerState
import com.talratix.guarda.domain.streaks.StreakPage

fun StreakSelectionNotifier(
    onStreakSelected: (Int?, String?) -> Unit,
    streaks: List<StreakPage>,
    pagerState: PagerState
) {
    // Requires currentPage to be a valid index into streaks; on an empty or shorter list the
    // indexing throws.
    val streakCounter = streaks[pagerState.currentPage].streakCounter
    val id = streaks[pagerState.currentPage].id
    onStreakSelected(streakCounter, id)
}
