package plot

/**
 * One series of chart points, in the order they are drawn.
 */
class PainPerSession(val points: List<DataPoint2<*>>) {

    /** The points that lie inside [viewport], bounds included. */
    fun pointsIn(viewport: Viewport): List<DataPoint2<*>> = points.filter { viewport.contains(it) }

    /** The point at [index]. */
    operator fun get(index: Int): DataPoint2<*> = points[index]
}
