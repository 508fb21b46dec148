package ui.ball

import animation.Sparkles
import app.member.ui.halfWidth
import app.member.ui.drawOrbitingItems
import app.ui.progress.CircularProgressIndicator
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import orbit.defaultOffset
import orbit.endOffset

/**
 * Represents the state required to draw a custom circular progress indicator.
 *
 * @param progress The current progress value, from 0.0f to 1.0f.
 * @param backgroundColor The color of the background track of the circle.
 * @param progressColor The color of the progress arc.
 * @param strokeWidth The thickness of the stroke.
 */
data class CircleProgressState (
    val progress: Float,
    val backgroundColor: Color,
    val progressColor: Color,
    val contractionStartPoint: Int,
    val lengtheningStartPoint: Int,
    val strokeWidth: Dp,
    val sparkles: Sparkles?
) {
    /**
     * For example, points 500 and 280 give 220 * 0.09090912 ≈ 20.0.
     */
    private val stepSize: Float = (contractionStartPoint - lengtheningStartPoint) * 0.09090912f
    var animatedProgress: Float = 0f

    fun drawProgress(
        drawScope: DrawScope,
        curr: Float = 1f,
        centerY: Int,
        startOffset: Dp? = null,
        strokeWidth: Dp = this.strokeWidth,
        trackColor: Color = backgroundColor,
    ) {
        // Half of the progress circle's size
        val size = if (startOffset != null)  {
            // An explicit startOffset replaces the computed half-size entirely; the stroke width
            // is not added.
            with(drawScope) { startOffset.toPx() }
        } else {
            // Adds the stroke width so the arc sits outside the step-size radius.
            stepSize + with(drawScope) { strokeWidth.toPx() }
        }

        // Calculate the top-left corner to center the square progress bar
        val topLeft = Offset(
            x = halfWidth(drawScope) - size,
            y = centerY.toFloat() - size
        )

        // The top-left corner is passed as center, and the diameter is twice the half-size.
        CircularProgressIndicator.drawCircularProgress(
            drawScope = drawScope,
            progress = progress,
            diameter = with(drawScope) { (size * 2).toDp() },
            center = topLeft,
            backgroundColor = trackColor,
            progressColor = progressColor,
            alpha = curr,
            strokeWidth = strokeWidth
        )

        // Sparkles once progress is complete
        val currentSparkles = sparkles
        if (currentSparkles != null) {
            if (progress == 1f) {
                // Grows by 3 per draw and stops at finalDistance. For example, a final distance of
                // 10 gives 3, 6, 9, 10.
                if (this.animatedProgress < currentSparkles.finalDistance) {
                    this.animatedProgress += 3
                    if (this.animatedProgress > currentSparkles.finalDistance) {
                        this.animatedProgress = currentSparkles.finalDistance
                    }
                }

                drawOrbitingItems(
                    drawScope = drawScope,
                    items = listOf(
                        Pair(currentSparkles.mediumVector, 30f),
                        Pair(currentSparkles.bigVector, 130f),
                        Pair(currentSparkles.smallVector, 240f)
                    ),
                    centerX = halfWidth(drawScope).toInt(),
                    centerY = centerY,
                    animationOffset = animatedProgress,
                    maxDistance = currentSparkles.finalDistance,
                    startOffset = endOffset,
                    defaultOffset = defaultOffset,
                    isInner = false
                )
            } else if (progress == 0f) {
                // Resets only at exactly 0. Values strictly between 0 and 1 keep the current
                // offset.
                this.animatedProgress = 0f
            }
        }
    }
}
