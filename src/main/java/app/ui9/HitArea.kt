/*
 * Models a touchable region around a plotted point that carries its chart-space data and a label
 * anchor. It has a circle shape and a rectangle shape, and each tests whether a local position
 * falls inside it.
 */
package app.ui9

import androidx.compose.ui.geometry.Offset
import plot.DataPoint2
import kotlin.math.pow

sealed class HitArea {
    abstract val data: DataPoint2<*>
    abstract fun contains(localPos: Offset): Boolean
    abstract val labelAnchorX: Float
    abstract val labelAnchorY: Float

    data class Circle(
        override val data: DataPoint2<*>,
        override val labelAnchorX: Float,
        override val labelAnchorY: Float,
        val center: Offset,
        val radius: Float
    ) : HitArea() {
        override fun contains(localPos: Offset): Boolean {
            val dx = center.x - localPos.x
            val dy = center.y - localPos.y
            // Comparing squared values avoids a square root; a point exactly on the edge counts as
            // inside, e.g. radius 3 with dx 3 and dy 0 gives 9 - 9 - 0 = 0.
            return radius.pow(2) - dx.pow(2) - dy.pow(2) >= 0
        }
    }

    data class Rect(
        override val data: DataPoint2<*>,
        override val labelAnchorX: Float,
        override val labelAnchorY: Float,
        val topLeft: Offset,
        val bottomRight: Offset
    ) : HitArea() {

        /**
         * Edges are inclusive; the x range only matches when topLeft.x does not exceed
         * bottomRight.x.
         */
        override fun contains(localPos: Offset): Boolean {
            // The y test accepts the two corners in either vertical order.
            return localPos.x >= topLeft.x && localPos.x <= bottomRight.x &&
                    localPos.y >= minOf(topLeft.y, bottomRight.y) &&
                    localPos.y <= maxOf(topLeft.y, bottomRight.y)
        }
    }

}
