/*
 * Draws a gradient-filled circle as a draw callback: the canvas is shifted by (dotX, dotY), the
 * circle is drawn at the draw area's default centre with radius borderWidth / 2, then the shift is
 * undone.
 */
package setup.ui

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.functions.Function1

internal class GradientBorderDrawer(
    private val dotX: Float,
    private val dotY: Float,
    private val borderWidth: Float,
    private val borderGradientColors: Pair<Color, Color>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        drawScope.drawContext.transform.translate(dotX, dotY)
        try {
            drawScope.drawCircle(
                brush = Brush.linearGradient(
                    0f to borderGradientColors.first,
                    1f to borderGradientColors.second
                ),
                radius = borderWidth / 2f
            )
        } finally {
            // In finally, so the canvas is shifted back even if drawing throws; otherwise later
            // drawing in the same scope would be offset.
            drawScope.drawContext.transform.translate(-dotX, -dotY)
        }
    }
}
