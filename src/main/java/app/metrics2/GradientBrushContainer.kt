/*
 * Wraps content in a Box that paints the gradient brush, then the WaveBackgroundDrawer shape over
 * it, both beneath the content.
 */
package app.metrics2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
fun GradientBrushBox(
    modifier: Modifier,
    brushGradient: Brush,
    wavy: Boolean,
    amplitude: Dp,
    color: Color,
    content: @Composable () -> Unit
) {
    // Keyed on every drawer input, so a new drawer is built only when one of them changes.
    val waveDrawer = remember(amplitude, color, wavy) {
        WaveBackgroundDrawer(amplitude, color, wavy)
    }
    Box(
        modifier = modifier
            .background(brushGradient)
            .drawBehind(waveDrawer)
    ) { content() }
}
