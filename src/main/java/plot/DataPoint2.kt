package plot

import androidx.compose.ui.geometry.Offset
import app.ui9.ChartContext

/**
 * Base for chart points; T is the concrete subtype. A point is either in data space or renderer
 * space and is mapped between them through a ChartContext.
 */
abstract class DataPoint2<T : DataPoint2<T>> {
    /**
     * Convert this data point to renderer space, relative to the given [context]
     */
    abstract fun toRendererSpace(context: ChartContext): Point

    /** Returns `false` if either coordinate is `-1`, and `true` otherwise. */
    val isValid: Boolean
        get() = x != -1f && y != -1f

    /**
     * The x-coordinate of this data point
     */
    abstract val x: Float

    /**
     * The y-coordinate of this data point
     */
    abstract val y: Float

    /**
     * Measured once, on the first read of measureToStringOffset, and then reused for this
     * instance.
     */
    val measureToStringOffsetDelegate = lazy { measureString("10") }
    /** Returns [Offset] width / height of a 2-digit string, ex: `"10"` */
    val measureToStringOffset: Offset
        get() = measureToStringOffsetDelegate.value

    /**
     * A plain-old-data container that holds an (x, y) pair.
     *
     * A point in data space must be switched with [DataPoint2.toRendererSpace] to get renderer space
     */
    data class Point(
        override val x: Float,
        override val y: Float,
        val isInRendererSpace: Boolean
    ) : DataPoint2<Point>() {
        /**
         * Mapping is one-way and happens once, so a renderer-space point is never scaled a second
         * time.
         */
        override fun toRendererSpace(context: ChartContext): Point {
            // if already in renderer space, this function throws
            return if (isInRendererSpace)
                throw IllegalArgumentException("Data is already in renderer space.")
            else
                Point(context.toCanvasX(x), context.toCanvasY(y), true)
        }
    }
}
