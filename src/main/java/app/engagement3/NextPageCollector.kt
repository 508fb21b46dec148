package app.engagement3

import androidx.compose.foundation.pager.PagerState
import rL.G_2

/**
 * This is a suspending call, so it must run in a coroutine. EngagementScreen launches it once per
 * next-page request.
 */
internal class NextPageCollector(private val pagerState: PagerState) {
    suspend operator fun invoke() {
        G_2.f(pagerState)
    }
}
