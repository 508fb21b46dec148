/*
 * Helpers shared by the column layouts: a factory that wires the centred layout to the default
 * hit-area shapes, the visible x range and column width both layouts use, and a filled path
 * renderer.
 */
package app.ui9

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.Fill
import plot.DataPoint2
import plot.Viewport

fun createCenteredLayout(
    columnSpacing: Float,
    pointRenderer: PathPointRenderer,
): CenteredSeriesLayout = CenteredSeriesLayout(
    columnSpacing = columnSpacing,
    pointRenderer = pointRenderer,
    shapeFactory = DefaultColumnShapeFactory
)

/**
 * Scales the smallest first x among the sets by scaleX, and multiplies the spacing by the size of
 * the largest set (1 when there are no sets). If under 10px would remain, that room minus 10px is
 * split per column. For example, first x 2, scaleX 20, spacing 8 and largest set 4 give 40 - 32 =
 * 8, so the result is (40 - 10) / 4 = 7.5. Otherwise columnSpacing itself is returned.
 */
fun computeColumnWidth(
    visibleSets: ArrayList<List<DataPoint2<*>>>,
    chartContext: ChartContext,
    columnSpacing: Float,
): Float {

    val innerNorm = visibleSets.map { it.first().x }.minOrNull()
    val innerModeWidthPx = innerNorm.let { it ?: Float.MAX_VALUE } * chartContext.scaleX

    var overlap = visibleSets.listIterator().let { iter ->
        if (!iter.hasNext()) null
        else {
            var highest = iter.next()
            while (iter.hasNext()) {
                val other = iter.next()
                if (highest.size < other.size) highest = other
            }
            highest
        }
    }?.size ?: 1

    // Shrink the columns when fewer than 10px would remain free
    var columnWidth = innerModeWidthPx - columnSpacing * overlap
    if (columnWidth < 10f) {
        columnWidth = (innerModeWidthPx - 10f) / overlap
        return columnWidth
    }
    return columnSpacing
}

fun computeRange(chartContext: ChartContext): Viewport {
    val vp = chartContext.viewport
    val half = chartContext.canvasSize.width / 2f
    return Viewport(
        minX = vp.minX - half,
        maxX = vp.maxX + half,
        minY = Float.MIN_VALUE,
        maxY = Float.MAX_VALUE
    )
}

fun createPathRenderer(
    cornerRadius: Long =
        (16f.toRawBits().toLong() shl 32) or
                (16f.toRawBits().toLong() and 0xffffffffL),
    labelProvider: (Int, DataPoint2<*>) -> Brush,
    aligned: Boolean = false,
): PathPointRenderer = PathPointRenderer(
    labelProvider = labelProvider,
    drawStyle = Fill,
    aligned = aligned,
    cornerRadius = cornerRadius
)
