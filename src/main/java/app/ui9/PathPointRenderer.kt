/*
 * Draws one column as a rounded-rectangle path in the given draw style, coloured by the brush the
 * label provider returns for the point's index and data. As in DefaultColumnShapeFactory, the
 * packed y is read as the bottom edge, so the path covers the same rectangle as the hit area.
 */
package app.ui9

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.geometry.rectFromCorners
import app.geometry.shape.toCornerShape
import plot.DataPoint2

class PathPointRenderer(
    private val labelProvider: (Int, DataPoint2<*>) -> Brush,
    private val drawStyle: DrawStyle,
    private val aligned: Boolean,
    private val cornerRadius: Long,
) : PointRenderer {

    override fun drawPoint(
        scope: DelegatingDrawScope,
        pointIndex: Int,
        point: DataPoint2<*>,
        topLeft: Long,
        dimensions: Long,
    ) {
        val path = Path()
        val topY = Float.fromBits((topLeft and 0xffffffffL).toInt()) - Float.fromBits((dimensions and 0xffffffffL).toInt())
        val rect: Rect = (((topLeft shr 32) shl 32) or (topY.toRawBits().toLong() and 0xffffffffL)).rectFromCorners(dimensions)
        // The first two radii are always cornerRadius; the other two are cornerRadius only when
        // aligned, and 0 otherwise.
        path.addRoundRect(
                rect.toCornerShape(
                    cornerRadius,
                    cornerRadius,
                    if (aligned) cornerRadius else 0L,
                    if (aligned) cornerRadius else 0L,
                )
        )

        scope.drawPath(
            path,
            labelProvider(pointIndex, point),
            1.0f,
            drawStyle,
            null,
            BlendMode.SrcOver,
        )
    }
}
