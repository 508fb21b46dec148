/*
 * Draws y-axis labels. It takes labels for the viewport's y range and maps each value to a canvas
 * y. It then estimates the label's height from its line breaks and draws it at the left edge plus
 * an offset, either when it fits vertically or when forceDraw is set.
 */
package chart.axis

import android.graphics.Paint
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext
import app.chart.labels.LabelOffsetProvider
import app.chart.labels.LabelPositioner
import app.chart.labels.drawChartText
import app.chart.labels.lineHeight

class VerticalLabelRendererImpl(
    private val labelGenerator: LabelGenerator,
    private val paint: Paint,
    private val forceDraw: Boolean,
    private val offset: Offset,
    private val alignment: LabelPositioner,
    private val labelStyle: LabelOffsetProvider,
) : VerticalLabelRenderer {

    override fun draw(
        drawScope: DrawScope,
        chartContext: ChartContext
    ) {
        val labels = chartContext.viewport.let {
            labelGenerator.generateLabels(it.minY, it.maxY)
        }

        val height = drawScope.size.height
        val width = drawScope.size.width

        for ((value, valueRaw) in labels) {
            val fontMetrics = paint.fontMetrics
            val lineHeight = fontMetrics.lineHeight()

            // Counts the label's line breaks
            var seenCarriageReturn = false
            // Every '\r' or '\n' adds one. Once a '\r' has appeared, a later '\n' is passed over
            // and the character after it is tested instead, so "a\r\nb" counts 2.
            var lineCount = 1
            val chars = value.iterator()
            while (chars.hasNext()) {
                var character = chars.nextChar()
                if (character == '\n' && seenCarriageReturn) {
                    if (!chars.hasNext()) break
                    character = chars.nextChar()
                }
                if (character == '\n') {
                    lineCount++
                } else if (character == '\r') {
                    lineCount++
                    seenCarriageReturn = true
                }
            }
            // Counts line breaks only: a one-line label gets height 0, so the fit test reduces to
            // 0 < y < height.
            val numLines = lineCount - 1
            val textSize = numLines * lineHeight

            val s = chartContext.toCanvasY(valueRaw)

            val btm = s - textSize / 2

            if ((btm + textSize / 2 < height && btm - textSize / 2 > 0) || forceDraw) {
                // x is 0; horizontal placement comes only from the offset.
                val drawPoint = Offset(width * 0f, btm)

                drawScope.drawChartText(
                    value,
                    (drawPoint + offset).packedValue,
                    alignment,
                    labelStyle,
                    paint
                )
            }
        }

    }
}
