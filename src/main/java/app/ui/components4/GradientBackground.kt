/*
 * Paints a vertical two-stop gradient from the theme's gradientStart to color, which defaults to
 * the theme background, over the area the modifier gives.
 */
package app.ui.components4

import app.compose.screen.ThemeLocals.LocalAppColors
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

@Composable
fun GradientBackground(
    modifier: Modifier,
    color: Color = LocalAppColors.current.background,
    isTop: Boolean = false,
    isGrid: Boolean = true,
) {
    // When isGrid is false nothing is emitted, so no space is taken either.
    if (!isGrid) return
    val colors = listOf(
        LocalAppColors.current.gradientStart,
        color
    )

    // isTop reverses the stops, so color sits at the top. The Box has no content, so the modifier
    // must give it a size.
    Box(
        modifier = modifier
            .background(brush = Brush.verticalGradient(if (isTop) colors.reversed() else colors))
    )
}
