/*
 * Paints one or two concentric progress rings onto a DrawScope. An instance is passed wherever a
 * (DrawScope) -> Unit lambda is expected, so each invoke call redraws using only the constructor
 * values.
 */
package app.ui.icons

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.progress.drawCircularProgress
import app.ui.sizes.MarkerSizes

/**
 * Draws a circular progress ring across the full canvas width and, when [markerSizeFraction] is set,
 * a second ring in [markerColor] inset by [MarkerSizes.inner].
 */
class MarkerDrawer(
    private val backgroundColor: Color,
    private val foregroundColor: Color,
    private val strokeWidth: Float,
    private val markerSizeFraction: Float?,
    private val markerColor: Color
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val middleSize = MarkerSizes.outer
            // The outer ring spans the whole canvas width. MarkerSizes.outer is its stroke width,
            // and the constructor's strokeWidth value is what it receives as the progress target.
            drawCircularProgress(
                strokeWidth = middleSize,
                size = size.width.toDp(),
                backgroundColor = backgroundColor,
                foreGroundColor = foregroundColor,
                targetValue = strokeWidth
            )
            val markerSizeFraction = markerSizeFraction
            if (markerSizeFraction != null) {
                val smallSize = MarkerSizes.inner
                // Shrinking the diameter by the inner size and shifting by half of it on both axes
                // keeps the second ring centred. For example, a 48 dp canvas with an inner size of
                // 8 dp gives a 40 dp ring drawn from (4 dp, 4 dp).
                val offset = (smallSize / 2).toPx()
                drawCircularProgress(
                    strokeWidth = middleSize,
                    size = size.width.toDp() - smallSize,
                    backgroundColor = backgroundColor,
                    foreGroundColor = markerColor,
                    targetValue = markerSizeFraction,
                    drawOffset = Offset(offset, offset)
                )
            }
        }
    }
}
