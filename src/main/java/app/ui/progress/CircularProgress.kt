package app.ui.progress

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.DpSize
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Canvas clipped to [shape] that is filled with [trackColor] and, from the top down to
 * [progress] of its height, with a vertical gradient starting at [progressColor].
 */
@Composable
fun animatedRing(
    modifier: Modifier,
    progress: Float,
    trackColor: Color = LocalAppColors.current.progressTrack,
    progressColor: Color = LocalAppColors.current.progressIndicator,
    shape: Shape = CircleShape,
    gradient: Boolean = false
) {
    // When gradient is off, only a full ring (progress exactly 1) gets endColor equal to
    // progressColor and so draws as one solid color. Any other progress still fades to the
    // gradient end color.
    val endColor = if (gradient) {
        LocalAppColors.current.progressGradientEnd
    } else if (progress == 1.0f) {
        progressColor
    } else {
        LocalAppColors.current.progressGradientEnd
    }
    Canvas(
        modifier.clip(shape),
        remember(trackColor, progress, progressColor, endColor) {
            GradientRingDraw(progress, trackColor, progressColor, endColor)
        }
    )
}

/**
 * Progress box of [size] clipped to [shape].
 * @param progress Filled part of the height, drawn in [progressColor] from the bottom
 * @param trackColor Color of the part that is not filled
 */
@Composable
fun ringWithTrack(
    modifier: Modifier = Modifier,
    progress: Float,
    trackColor: Color,
    progressColor: Color,
    size: DpSize,
    shape: Shape = CircleShape
) {
    // The canvas is sized to size because RingProgressDraw sizes its rects from boxSize and not
    // from the canvas.
    Canvas(
        modifier.size(size.width, size.height).clip(shape),
        remember(trackColor, progressColor, progress, size) {
            // progressColor comes before size here, unlike this function's parameter order.
            RingProgressDraw(progress, progressColor, size, trackColor)
        }
    )
}
