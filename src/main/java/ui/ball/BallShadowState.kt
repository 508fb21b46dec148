/*
 * Draws the ball's shadow scaled by the requested jump height: drawShadow sizes the shadow vector
 * from the ball diameter, centres it horizontally and on the contraction start line, and draws it
 * under a temporary canvas translation.
 */
package ui.ball

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import animation.BallImageResources
import app.member.ui.halfWidth
import painters.getFloatX

/**
 * State for drawing the ball's shadow.
 *
 * @property ballImageResources Shared geometry/image resources for the ball.
 * @property contractionStartPoint Point where the contraction starts.
 */
data class BallShadowState(
    val ballImageResources: BallImageResources,
    val contractionStartPoint: Int
) {

    private val ballDiameter: Int = getFloatX(ballImageResources.vector).toInt()

    private val ballRadius: Int = ballDiameter / 2

    fun drawShadow(
        drawScope: DrawScope,
        isVisible: Boolean,
        requestedJumpHeightPx: Int,
        alpha: Float
    ) {
        if (!isVisible) {
            return
        }

        val width = halfWidth(drawScope).toInt()
        // Width grows linearly from half the ball diameter at zero jump to 1.1 diameters when the
        // jump equals contractionStartPoint; for a 100 px ball, a jump of 50 and a start point of
        // 100 give 0.5 * 0.6 * 100 + 50 = 80.
        val shadowWidth = requestedJumpHeightPx.toDouble() / contractionStartPoint * 0.6 * ballDiameter.toDouble() + 0.5 * ballDiameter.toDouble()

        val shadowHeight = ballImageResources
            .shadowVector
            .intrinsicSize
            .height
            .let { vectorHeight ->
                val vectorWidth = getFloatX(ballImageResources.shadowVector)
                // The vector's height divided by getFloatX of the same vector is a ratio, so
                // multiplying it by shadowWidth keeps the shadow's proportions.
                vectorHeight / vectorWidth
            } * shadowWidth

        val left = (width.toDouble() - shadowWidth / 2).toInt().toFloat()
        val top = ((contractionStartPoint + ballRadius - shadowHeight / 2).toInt()).toFloat()

        // The translation is undone in finally so later drawing on this canvas is not shifted,
        // even if draw throws.
        drawScope.drawContext.canvas.translate(left, top)
        try {
            with(ballImageResources.shadowVector) {
                drawScope.draw(
                    Size(
                        shadowWidth.toInt().toFloat(),
                        shadowHeight.toInt().toFloat()
                    ),
                    alpha,
                    null
                )
            }
        } finally {
            drawScope.drawContext.canvas.translate(-left, -top)
        }
    }
}
