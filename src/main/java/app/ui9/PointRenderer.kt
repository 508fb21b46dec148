/*
 * Draws one column for a point from its packed top-left and size.
 */
package app.ui9

import plot.DataPoint2

interface PointRenderer {
    fun drawPoint(
        scope: DelegatingDrawScope,
        pointIndex: Int,
        point: DataPoint2<*>,
        topLeft: Long,
        dimensions: Long,
    )
}
