/*
 * Builds a FloorState painted with a horizontal gradient from the theme's gradientStart to
 * gradientEnd, and remember keyed on the brush keeps that state until the brush compares unequal.
 */
package ui.ball

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Brush
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun rememberFloorState(): FloorState {
    val gradientStart = LocalAppColors.current.gradientStart
    val gradientEnd = LocalAppColors.current.gradientEnd
    val floorBrush = Brush.horizontalGradient(
        colors = listOf(
            gradientStart,
            gradientEnd
        )
    )

    return remember(floorBrush) {
        FloorState(
            floorBrush = floorBrush
        )
    }
}
