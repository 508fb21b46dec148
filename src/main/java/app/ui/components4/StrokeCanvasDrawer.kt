/*
 * Draws one or two circular progress arcs onto a DrawScope. The class is itself a function of
 * DrawScope, so an instance can be passed wherever a draw lambda is expected. Each arc is drawn
 * only when its angle is non-null.
 */
package app.ui.components4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import app.ui.progress.drawCircularProgress

class StrokeCanvasDrawer(
    private val startAnimation: Float?,
    private val endAnimation: Float?,
    private val offset : Float,
    private val startHex: Long,
    private val endHex: Long,
    private val strokeWidth: Dp,
    private val backgroundStroke: Long,
    private val foregroundStroke: Long
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        // offset is passed through as pixels without dp conversion.
        val offsetPx = offset

        startAnimation?.let { angle ->
            drawScope.drawCircularProgress(
                offsetPx = offsetPx,
                width = with(drawScope) { size.width.toDp() },
                startHex = startHex,
                endHex = endHex,
                progress = angle,
            )
        }

        endAnimation?.let { angle ->
            val size = with(drawScope) { size.width.toDp() }
            // The inner arc is inset by half the stroke and narrowed by a full stroke, so a
            // 100dp-wide scope with an 8dp stroke gets a 92dp arc at a 4dp offset.
            val center = with(drawScope) {
                Offset(
                    (strokeWidth / 2).toPx(),
                    (strokeWidth / 2).toPx()
                )
            }

            drawScope.drawCircularProgress(
                offsetPx = offsetPx,
                width = size - strokeWidth,
                startHex = backgroundStroke,
                endHex = foregroundStroke,
                offset = center,
                progress = angle
            )
        }
    }
}
