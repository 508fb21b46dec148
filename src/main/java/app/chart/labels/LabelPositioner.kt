/*
 * Places one line of a multi-line label and returns its draw point packed as x bits high and y
 * bits low. Both strategies unpack the anchor, place the block from the widest line's width, and
 * shift each line by the offset provider. Each line then steps down one font line height per
 * index. Both return a baseline, because the result is passed straight to drawText.
 */
package app.chart.labels

import android.graphics.Paint

interface LabelPositioner {
    fun placeLabel(
        drawAnchorPacked: Long,
        labelTextSizePair: Pair<String, Float>,
        lineIndex: Int,
        totalLines: Int,
        maxLabelWidth: Float,
        offsetProvider: LabelOffsetProvider,
        textPaint: Paint,
    ): Long

    companion object {
        /**
         * Centers the block horizontally on the anchor and hangs the first line's top at anchor y.
         * For example, anchor (100, 50), max 80, line width 40 and the default offset give x = 100
         * - 40 + 20 = 80.
         */
        object TopLinePlacement : LabelPositioner {
            override fun placeLabel(
                drawAnchorPacked: Long,
                labelTextSize: Pair<String, Float>,
                lineIndex: Int,
                totalLines: Int,
                maxLabelWidth: Float,
                offsetProvider: LabelOffsetProvider,
                textPaint: Paint,
            ): Long {
                val width = labelTextSize.second
                val anchorXFloat = Float.fromBits((drawAnchorPacked shr 32).toInt())
                val anchorYFloat = Float.fromBits((drawAnchorPacked and 0xFFFFFFFF).toInt())

                val startXLabel = anchorXFloat - (maxLabelWidth / 2)
                val xDrawStart = startXLabel + offsetProvider.offsetFor(width, maxLabelWidth)

                val yOffset = lineIndex * textPaint.fontMetrics.lineHeight()
                // Subtracting the negative top moves from the line's top edge down to its
                // baseline. For example, index 1, height 20 and top -16 give 50 + 20 + 16 = 86.
                val yDrawBaseline = anchorYFloat + yOffset - textPaint.fontMetrics.top

                // The mask drops the sign extension of the low Int, which would otherwise
                // overwrite the x bits whenever y's raw bits are negative.
                return (xDrawStart.toRawBits().toLong() shl 32) or
                        (yDrawBaseline.toRawBits().toLong() and 0xFFFFFFFF)
            }
        }

        /**
         * Right-aligns the block's span so it ends at anchor x, and centers the lines vertically
         * on anchor y.
         */
        object CenteredLinePlacement : LabelPositioner {
            override fun placeLabel(
                drawAnchorPacked: Long,
                labelTextSize: Pair<String, Float>,
                lineIndex: Int,
                totalLines: Int,
                maxLabelWidth: Float,
                offsetProvider: LabelOffsetProvider,
                textPaint: Paint,
            ): Long {
                val width = labelTextSize.second   // width of *this* line
                val lineHeight = textPaint.fontMetrics.lineHeight()

                val anchorXFloat = Float.fromBits((drawAnchorPacked shr 32).toInt())
                val anchorYFloat = Float.fromBits((drawAnchorPacked and 0xFFFFFFFF).toInt())

                // X start so that the widest line ends at the anchor
                val startXLabel = anchorXFloat - (maxLabelWidth)
                val xDrawStart = startXLabel + offsetProvider.offsetFor(width, maxLabelWidth)

                // center Y across all lines
                val middleIndex = totalLines / 2.0f
                // For example, three lines give a middle of 1.5, so tops sit at -1.5, -0.5 and 0.5
                // line heights. The block then spans from -1.5 to +1.5 around the anchor.
                val yOffset = (lineIndex - middleIndex) * lineHeight
                val yDrawBaseline = anchorYFloat + yOffset - textPaint.fontMetrics.top

                return (xDrawStart.toRawBits().toLong() shl 32) or
                        (yDrawBaseline.toRawBits().toLong() and 0xFFFFFFFF)
            }
        }
    }
}
