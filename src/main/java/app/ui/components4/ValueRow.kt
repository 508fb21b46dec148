/*
 * Draws two concentric progress rings on a square canvas over translucent outline tracks. The
 * outer ring's sweep follows size and the inner ring's follows border2. Stroke widths arrive as Dp
 * and become pixels inside the draw block, and the canvas modifier also gets progressOf(border2).
 */
package app.ui.components4

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier as Modifier2
import androidx.compose.ui.graphics.Color as ColorValue
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.inset
import androidx.compose.ui.unit.Dp
import app.ui.canvas.DrawingCanvas
import app.ui.dimens11.Dimens
import app.ui.modifiers.withProgress
import app.ui.progress.progressOf
import app.compose.screen.ThemeLocals.LocalColors

private val RingStrokeWidth = Dimens.ringStrokeWidth
private val RingInnerStrokeWidth = Dimens.ringInnerStrokeWidth

@Composable
fun showValues(
    modifier: Modifier2,
    modifier2: Dp,
    modifier3: Dp,
    size: Float?,
    border2: Float?,
    fontColor2: ColorValue = LocalColors.current.outline.copy(alpha = 0.3f),
    fontColor: ColorValue = LocalColors.current.primary,
    color2: ColorValue = LocalColors.current.outline.copy(alpha = 0.3f),
    color1: ColorValue = LocalColors.current.secondary,
) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        DrawingCanvas(modifier = Modifier2.aspectRatio(1f).withProgress(progressOf(border2))) {
            // Converted here because toPx needs the draw scope's density.
            val outerStroke = modifier2.toPx()
            val innerStroke = modifier3.toPx()
            // Outer ring: track and progress of the first value
            drawArc(fontColor2, -90f, 360f, false, style = Stroke(outerStroke))
            // The sweep starts at -90 degrees (twelve o'clock) and runs clockwise for 360 times
            // the fraction, so 0.25 sweeps 90 degrees and a null draws nothing.
            drawArc(fontColor, -90f, 360f * (size ?: 0f), false, style = Stroke(outerStroke))
            // Inner ring: track and progress of the second value
            inset(outerStroke + innerStroke) {
                // Each stroke is centered on its arc's bounds, so insetting by both widths leaves
                // a gap of half their sum between the rings.
                drawArc(color2, -90f, 360f, false, style = Stroke(innerStroke))
                drawArc(color1, -90f, 360f * (border2 ?: 0f), false, style = Stroke(innerStroke))
            }
        }
        Column {
        }
    }
}
