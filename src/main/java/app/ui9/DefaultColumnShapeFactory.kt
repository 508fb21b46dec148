/*
 * Turns a column's packed top-left and size into a rectangle hit area. The packed y is read as the
 * column's bottom edge, so the rectangle extends upward by the height.
 */
package app.ui9

import androidx.compose.ui.geometry.Offset
import plot.DataPoint2

object DefaultColumnShapeFactory : ColumnShapeFactory {
    override fun createShape(
        scope: DelegatingDrawScope,
        point: DataPoint2<*>,
        topLeft: Long,
        dimensions: Long,
    ): HitArea.Rect {
        // Packed values hold x in the high 32 bits and y in the low 32 bits
        val topLeftX = Float.fromBits((topLeft shr 32).toInt())
        val centerX = topLeftX + Float.fromBits((dimensions shr 32).toInt()) / 2
        // The label anchor sits at the top centre. Top-left (10, 200) with size (8, 50) gives
        // anchor (14, 150) and a rectangle from (10, 150) to (18, 200).
        val centerY = Float.fromBits((topLeft and 0xffffffffL).toInt()) - Float.fromBits((dimensions and 0xffffffffL).toInt())
        val newY = Float.fromBits((topLeft and 0xffffffffL).toInt()) - Float.fromBits((dimensions and 0xffffffffL).toInt())
        val path = ((topLeft shr 32) shl 32) or (newY.toRawBits().toLong() and 0xffffffffL)
        val rightX = Float.fromBits((topLeft shr 32).toInt()) + Float.fromBits((dimensions shr 32).toInt())
        // The bottom-right corner keeps the packed y unchanged.
        val bottomRightRef = (rightX.toRawBits().toLong() shl 32) or (Float.fromBits((topLeft and 0xffffffffL).toInt()).toRawBits().toLong() and 0xffffffffL)
        return HitArea.Rect(
            data = point,
            labelAnchorX = centerX,
            labelAnchorY = centerY,
            topLeft = Offset(Float.fromBits((path shr 32).toInt()), Float.fromBits(path.toInt())),
            bottomRight = Offset(Float.fromBits((bottomRightRef shr 32).toInt()), Float.fromBits(bottomRightRef.toInt()))
        )
    }
}
