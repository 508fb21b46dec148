/*
 * Draws a row of 8 dp circles spaced 8 dp apart, one for each pager page. The dot matching the
 * pager's current page is coloured with the accent, and the others use the divider colour.
 */
package pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors

/** One dot a page, the current page's in the accent colour. */
@Composable
fun PagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // pageCount and currentPage are read during composition, so the row redraws when the page
        // count or the current page changes.
        repeat(pagerState.pageCount) { page ->
            val color = if (page == pagerState.currentPage) LocalAppColors.current.accent else LocalAppColors.current.divider
            Box(Modifier.size(8.dp).background(color, CircleShape))
        }
    }
}
