package plot

/**
 * Every point made here starts in data space (isInRendererSpace is false).
 */
object PointFactory {

    /**
     * Provides a [DataPoint2.Point] from a given (x, y) in data-space.
     * Use [DataPoint2.toRendererSpace] to switch a factory-made (x, y) to renderer-space.
     */
    fun point(x: Number, y: Number) = DataPoint2.Point(x.toFloat(), y.toFloat(), false)

}
