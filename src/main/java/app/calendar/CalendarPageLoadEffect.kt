/*
 * Suspend effect that passes its stored pager state and page number to PagerState.x, ignoring the
 * coroutine scope.
 */
package app.calendar

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope


class CalendarPageLoadEffect(
    val pagerState: y0.b_2,
    val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PagerState.x(
            pagerState,
            page
        )
    }
}
