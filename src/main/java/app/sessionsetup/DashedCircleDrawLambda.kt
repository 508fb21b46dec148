package app.sessionsetup

import android.graphics.DashPathEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import kotlin.math.PI

/**
 * Draws a filled circle with a ring of 20 dashes just inside its edge.
 */
class DashedCircleDrawLambda(
    private val strokeWidth: Float,
    private val dashColor: Color,
    private val gapColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // The fill uses dashColor; the dashed ring below is stroked in gapColor, so the spaces
        // between its dashes show this fill.
        canvas.drawCircle(color = dashColor)

        // Insetting by half the stroke keeps the whole ring inside the circle.
        val r = canvas.size.minDimension / 2f - strokeWidth / 2f
        // Each of the 20 segments is half dash, half gap.
        val on = (r * (2 * PI)).toFloat() / 20 * 0.5f
        // Example: a 100 px canvas with a 10 px stroke gives r = 45 and a circumference of about
        // 282.7, so each dash and gap is about 7.07.
        val intervals = floatArrayOf(on, on)
        canvas.drawCircle(
            color = gapColor,
            radius = r,
            style = Stroke(
                width = strokeWidth,
                pathEffect = DashPathEffect(intervals, 0f).toComposePathEffect(),
            ),
        )
    }
}
