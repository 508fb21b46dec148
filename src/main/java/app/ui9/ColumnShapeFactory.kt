/*
 * Builds the rectangular hit area for one drawn column from packed geometry.
 */
package app.ui9

import plot.DataPoint2

interface ColumnShapeFactory {
    fun createShape(
        scope: DelegatingDrawScope,
        point: DataPoint2<*>,
        topLeft: Long,
        dimensions: Long,
    ): HitArea.Rect
}
