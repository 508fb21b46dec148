package plot

/**
 * Two viewports with the same width and height share a key wherever they are placed.
 */
data class Viewport(
    val minX: Float,
    val maxX: Float,
    val minY: Float,
    val maxY: Float
) {

    constructor(minX: Number, maxX: Number, minY: Number, maxY: Number) :
            this(minX.toFloat(), maxX.toFloat(), minY.toFloat(), maxY.toFloat())

    /** Absolute width in the high 32 bits and absolute height in the low 32 bits. */
    val key: Long = (Math.abs(maxX - minX).toRawBits().toLong() shl 32) or
            (Math.abs(maxY - minY).toRawBits().toLong() and 0xffffffffL)

    /**
     * Bounds are inclusive. If min is greater than max on an axis, no point is contained.
     */
    fun contains(data: DataPoint2<*>): Boolean =
        data.x >= minX && data.x <= maxX &&
                data.y >= minY && data.y <= maxY

}
