package app.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors

/** One dot per page, [this] being the current page's index: the current dot in the accent colour, the others muted. */
@Composable
fun Int.drawPagerIndicators(pageCount: Int) {
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        repeat(pageCount) { index ->
            val color = if (index == this@drawPagerIndicators) LocalAppColors.current.primary else LocalAppColors.current.neutral
            Box(Modifier.size(6.dp).background(color, CircleShape))
        }
    }
}
