/*
 * Fills a wave-shaped band along the bottom of the draw area and writes the area's height into the
 * shared float state on every draw pass.
 */
package app.compose.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill

// ===== Progress Bar drawer =====
// Fills a wave-shaped band along the bottom edge and stores the drawn height.
class ProgressShapeDrawer(private val progressState: MutableFloatState, private val color: Color): Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        progressState.floatValue = height
        // At a height of 1100 px, the band rises 50 px at the left edge and about 95.7 px at six
        // tenths of the width.
        val edgeOffset = height / 22.0f
        val curveOffset = height / 11.5f
        val wavePath = Path().apply {
            moveTo(0.0f, height)
            lineTo(0.0f, height - edgeOffset)
            cubicTo(2 * width / 10.0f, height - edgeOffset * 0.9f, 2 * width / 10.0f, height - curveOffset * 1.05f, 6 * width / 10.0f, height - curveOffset)
            // This curve ends beyond the right edge and below the bottom, so only its visible part
            // is filled before the path returns to the bottom-right corner.
            cubicTo(6 * width / 10.0f, height - curveOffset, 9 * width / 10.0f, height - curveOffset * 1.2f, 14 * width / 10.0f, height + curveOffset * 2.0f)
            lineTo(width, height)
            close()
        }
        val style = Fill
        drawScope.drawPath(
            path = wavePath,
            color = color,
            style = style,
        )
    }
}
