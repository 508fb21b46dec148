/*
 * Draws a round-capped arc whose stroke width is Dimens.sizeTwo converted to pixels. The progress
 * state is read inside invoke, so each draw uses its current value.
 */
package app.sessionsetup

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.ui.dimens11.Dimens

/** Draws a progress arc starting at the top, clockwise. */
class ArcDrawLambda(private val color: Color, private val progress: State<Float>) : (DrawScope) -> Unit { override fun invoke(p1: DrawScope) { val sweepAngle = progress.value.times(360f);
    // The sweep is progress times 360, so 0.25 draws 90° from 12 o'clock to 3 o'clock. Values
    // above 1 sweep past a full circle.
    p1.drawArc(
        color = color,
        startAngle = -90f,
        sweepAngle = sweepAngle,
        useCenter = false,
        style = Stroke(width = p1.run { Dimens.sizeTwo.toPx() }, cap = StrokeCap.Round)
    )
}
}
