package app.ui9

import plot.DataPoint2
import plot.ProfileField

class AlignedSeriesLayout(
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
        val scaleY = chartContext.scaleY


        val visibleSets = ArrayList<List<DataPoint2<*>>>().apply {
            for (pts in series.pointSets) {
                if (pts.isEmpty()) continue
                val x = pts.first().x
                if (x in range.minX..range.maxX) add(pts)
            }
        }


        val columnWidth = computeColumnWidth(visibleSets, chartContext, columnSpacing)
        visibleSets.forEachIndexed { setIndex, pts ->
            // A set with one point uses it for both ends, so its column gets the minimum height.
            val localPoint = pts.getOrElse(1) { pts.first() }
            val baseX = chartContext.toCanvasX(localPoint.x) - columnWidth / 2f
            val localPointHeight = localPoint.y * scaleY
            val topRef = chartContext.toCanvasY(0f)
            // The baseline is lifted to the second point's height, so the column floats above the
            // axis instead of starting at zero.
            val baseY = topRef - localPointHeight
            val baseTopLeft = (baseX.toRawBits().toLong() shl 32) or (baseY.toRawBits().toLong() and 0xffffffffL)
            // The column spans from the second point up to the first one, at least as tall as it is wide
            var h = (pts.first().y - localPoint.y) * scaleY
            // With width 10 and a height of 4, the column becomes 10 tall.
            if (h < columnWidth) h = columnWidth

            val size = (columnWidth.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)

            // The first point is drawn and hit-tested, and setIndex is passed as the point index.
            pointRenderer.drawPoint(scope, setIndex, pts.first(), baseTopLeft, size)
            shapes.add(shapeFactory.createShape(scope, pts.first(), baseTopLeft, size))
        }

        return shapes
    }


}
