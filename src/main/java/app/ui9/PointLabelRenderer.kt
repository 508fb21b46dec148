/*
 * Draws a filled circle and then an outline circle of the same radius at the point's renderer
 * position; drawing the fill first keeps the outline on top.
 */
package app.ui9

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawStyle
import plot.DataPoint2

class PointLabelRenderer(
    private val fillBrush: Brush,
    private val strokeBrush: Brush,
    private val textStyle: DrawStyle
) : PointDecorator {

    override fun draw(
        scope: DelegatingDrawScope,
        chartPoint: DataPoint2<*>,
        rendererData: DataPoint2<*>,
        controlSize: Size
    ) {
        // The radius comes from the control height, e.g. a height of 24 gives 12.
        val radius = controlSize.height / 2
        scope.drawCircle(
            brush = fillBrush,
            radius = radius,
            center = Offset(
                rendererData.x,
                rendererData.y
            )
        )

        scope.drawCircle(
            brush = strokeBrush,
            radius = radius,
            center = Offset(rendererData.x, rendererData.y),
            alpha = 1f,
            style = textStyle
        )
    }
}
