/*
 * Draws possibly multi-line text on the native canvas. Each line is measured once, a
 * LabelPositioner turns the shared anchor into that line's start point, and the text is drawn
 * there. Points travel as a Long holding the x float bits high and the y float bits low.
 */
package app.chart.labels

import android.graphics.Paint
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas

fun DrawScope.drawChartText(
    text: String,
    centerPacked: Long,
    positioner: LabelPositioner,
    positionProvider: LabelOffsetProvider,
    textPaint: Paint,
) {
    // Splitting on line breaks means an empty text still yields one empty line to position.
    val lines = text.lines()

    val linesWithWidths: List<Pair<String, Float>> = lines
        .map { it to textPaint.measureText(it) }

    // The widest line's width goes to every placeLabel call, so all lines align against the same
    // block.
    val maxWidth: Float = linesWithWidths.maxOfOrNull { it.second } ?: 0f

    drawContext.canvas.nativeCanvas.apply {
        linesWithWidths.forEachIndexed { index, labelTextSize ->
            val newCenterAnchorPacked = positioner.placeLabel(
                drawAnchorPacked = centerPacked,
                labelTextSizePair = labelTextSize,
                lineIndex = index,
                totalLines = linesWithWidths.size,
                maxLabelWidth = maxWidth,
                offsetProvider = positionProvider,
                textPaint = textPaint
            )

            drawText(
                labelTextSize.first,
                Float.fromBits((newCenterAnchorPacked shr 32).toInt()),
                Float.fromBits((newCenterAnchorPacked and 0xFFFFFFFF).toInt()),
                textPaint
            )
        }
    }
}
