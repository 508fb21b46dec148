/*
 * Paints a switch onto a Canvas. A rounded rectangle fills the whole draw area in one colour. A
 * circle in a second colour is drawn on top, vertically centred, with its x-centre taken from an
 * animated float state.
 */
package app.ui.composables

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class DrawIndicatorLambda(
    private val color: Color,
    private val radius: Dp,
    private val lineColor: Color,
    private val strokeWidth: Dp,
    private val offsetState: State<Float>,
): Function1<DrawScope, Unit> {
    override fun invoke(p1 : DrawScope) {
        val radiusPx = p1.run { radius.toPx() }
        val strokeWidthPx = p1.run { strokeWidth.toPx() }

        p1.drawRoundRect(
            color = color,
            cornerRadius = CornerRadius(radiusPx, radiusPx)
        )

        // Reading the state inside the draw call means each animation frame only redraws with the
        // new centre and does not recompose.
        val endX = offsetState.value
        val centerY = p1.size.height / 2

        p1.drawCircle(
            color = lineColor,
            radius = strokeWidthPx,
            center = Offset(endX, centerY)
        )
    }
}
