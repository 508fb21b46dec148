/*
 * Provides loading placeholders: a rounded block filled with the theme's surfaceVariant colour,
 * and a column that repeats any content a given number of times with small spacing.
 */
package placeholder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals.LocalAppColors
import shimmer.PlaceholderDimens
import spacing.Spacing

/**
 * A grey rounded block that stands for content still loading; [width] is left to [modifier]
 * when null.
 */
@Composable
fun PlaceholderBox(
    modifier: Modifier = Modifier,
    height: Dp = PlaceholderDimens.rowHeight,
    width: Dp? = null,
) {
    // The width is applied before height and background, so the background fills exactly the sized
    // box.
    val sized = if (width != null) modifier.width(width) else modifier
    Box(sized.height(height).background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(Spacing.small)))
}

/**
 * [count] placeholders, one under the other.
 */
@Composable
fun PlaceholderList(count: Int, content: @Composable () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.small)) {
        // A count of zero or less draws nothing, because repeat runs no iterations.
        repeat(count) { content() }
    }
}
