/*
 * Draws x-axis labels. It asks the generator for labels across the viewport's x range and maps
 * each value to a canvas x. It then draws only the labels whose centered text fits fully inside
 * the canvas width, anchoring each at the bottom edge plus a fixed offset.
 */
package chart.axis

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext
import app.chart.labels.LabelOffsetProvider
import app.chart.labels.LabelPositioner
import app.chart.labels.drawChartText

class HorizontalLabelRendererImpl(
    private val labelGenerator: LabelGenerator,
    private val paint: Paint,
    private val offset: Offset,
    private val alignment: LabelPositioner,
    private val labelStyle: LabelOffsetProvider,
) : HorizontalLabelRenderer {

    override fun draw(
        drawScope: DrawScope,
        chartContext: ChartContext
    ) {
        val labels = chartContext.viewport.let {
            labelGenerator.generateLabels(it.minX, it.maxX)
        }
        val height = drawScope.size.height
        val width = drawScope.size.width

        for ((value, valueRaw) in labels) {
            val textSize = paint.measureText(value)
            // Centers the text on its tick: a 40px-wide label at canvas x 100 starts at 80.
            val textStarting = chartContext.toCanvasX(valueRaw) - (textSize / 2)
            // Labels that touch or cross either edge are skipped, not clipped.
            if (textStarting > 0 && textStarting + textSize < width) {
                val drawPolygon = Offset(chartContext.toCanvasX(valueRaw), height * 1f)

                drawScope.drawChartText(
                    value,
                    (drawPolygon + offset).packedValue,
                    alignment,
                    labelStyle,
                    paint
                )
            }
        }

    }
}
