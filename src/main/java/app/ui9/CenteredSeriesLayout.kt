/*
 * Lays out every point of each visible set as side-by-side columns centred on that point's canvas
 * x, and returns a hit area for each. Empty sets and sets whose first x is outside computeRange
 * are skipped. A single computeColumnWidth result serves all sets, and the same packed top-left
 * and size feed both the drawing and the hit area.
 */
package app.ui9

import plot.DataPoint2
import plot.ProfileField

class CenteredSeriesLayout(
    private val columnSpacing: Float,
    private val pointRenderer: PointRenderer,
    private val shapeFactory: ColumnShapeFactory,
) : PointSelector {
    override fun select(
        scope: DelegatingDrawScope,
        series: ProfileField,
    ): ArrayList<HitArea> {
        val shapes = ArrayList<HitArea>()
        val chartContext = scope.parent
        val range = computeRange(chartContext)

        val visibleSets = ArrayList<List<DataPoint2<*>>>().apply {
            for (pts in series.pointSets) {
                if (pts.isEmpty()) continue
                val x = pts.first().x
                if (x in range.minX..range.maxX) add(pts)
            }
        }

        val columnWidth = computeColumnWidth(visibleSets, chartContext, this.columnSpacing)

        for (pts in visibleSets) {
            val n = pts.size
            for ((index, dp) in pts.withIndex()) {
                // Kotlin's -n / 2 truncates toward zero. With n = 3 and width 10 the offsets are
                // -15, -5 and 5, so three columns span -15..15 around x; with n = 2 they are -10
                // and 0.
                val baseX = chartContext.toCanvasX(dp.x) + (-n / 2 + index) * columnWidth - (n % 2) * (columnWidth / 2f)
                val barHeight = dp.y * chartContext.scaleY
                val classT = chartContext.toCanvasY(0f)
                val topLeft = (baseX.toRawBits().toLong() shl 32) or (classT.toRawBits().toLong() and 0xffffffffL)
                val size = (columnWidth.toRawBits().toLong() shl 32) or (barHeight.toRawBits().toLong() and 0xffffffffL)

                pointRenderer.drawPoint(scope, index, dp, topLeft, size)
                shapes.add(shapeFactory.createShape(scope, dp, topLeft, size))
            }
        }

        return shapes
    }

}
