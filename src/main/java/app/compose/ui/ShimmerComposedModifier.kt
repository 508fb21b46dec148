/*
 * Builds a full-size modifier that paints a linear gradient sized from the screen and draws a
 * ProgressShapeDrawer wave band in color behind the content. The drawer writes its draw height
 * into a remembered float state.
 */
package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import units.dpToPx

// Fills the available space with a diagonal gradient sized from the screen and draws a wave band behind it.
class ShimmerComposedModifier (private val color: Color, private val colors: List<Color>) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val configuration = LocalConfiguration.current
        // The gradient geometry comes from the screen's dp size in the configuration, not from the
        // measured bounds of the modified node.
        val screenWidth = configuration.screenWidthDp.toFloat()
        val screenHeight = configuration.screenHeightDp.toFloat()
        // This state is kept across recompositions, and the drawer is remembered per color, so a
        // new drawer sharing this state is built only when color changes.
        val progressState = remember { mutableFloatStateOf(0.0F) }
        // On a 400 by 800 dp screen at density 1, the gradient runs from (200, 200) to (-100,
        // 400), which slopes down and to the left.
        return modifier
            .fillMaxSize()
            .background(
                Brush.linearGradient(
                    colors = colors,
                    start = Offset(dpToPx(screenWidth.dp) / 2.0F, dpToPx(screenHeight.dp) / 4.0F),
                    end = Offset(-(dpToPx(screenWidth.dp) / 4.0F), dpToPx(screenHeight.dp) / 2.0F),
                )
            )
            .drawBehind(remember(color) { ProgressShapeDrawer(progressState, color) })
    }
}
