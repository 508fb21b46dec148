/*
 * Provides two full-width strips: one of a given height with a large circle painted behind it from
 * the screen size, and one of divider thickness with a solid colour.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.sizes.Sizes
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun ScreenSizedBox(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.surface,
    height: Dp
) {
    val configuration = LocalConfiguration.current
    val screenHeight = configuration.screenHeightDp.dp
    val screenWidth = configuration.screenWidthDp.dp
    val screenSizeModifier = modifier
        .height(height)
        .fillMaxWidth()
    Box(
        screenSizeModifier.drawBehind(
            remember(color, screenHeight, screenWidth) {
                // Screen height becomes the circle's radius and screen width its size, so with a
                // 800dp screen and 100dp box the centre sits 700dp above the top and the lowest
                // point lands at 100dp, the box bottom.
                DrawShadow(screenHeight, screenWidth, color)
            }
        )
    )
}

@Composable
fun BackgroundBox(
    modifier: Modifier = Modifier,
    color: Color = LocalAppColors.current.surface
) {
    val thickness = Sizes.dividerHeight
    Box(
        modifier
            .fillMaxWidth()
            .height(thickness)
            .solidBackground(color)
    )
}
