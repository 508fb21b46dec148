/*
 * Draws the phase indicator onto a Canvas; the class is a DrawScope function, so ScreenCard passes
 * it straight in as onDraw. It reads the three MutableState values at draw time, so updates to
 * them redraw the canvas without rebuilding this object. Inside a circular clip it paints a filled
 * circle, then the movable dot, then a border ring, each over the one before.
 */
package app.lorralia.visualsignals

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import app.lorralia.dimens.SignalDimens
import app.util.common.MediaScreenHelpers

internal class BorderedCanvasDraw(
    private val size: Dp,
    private val color: Color,
    private val width: Dp,
    private val colorState: MutableState<Color>,
    private val offsetState: MutableState<DpOffset>,
    private val sizeState: MutableState<Dp>,
    private val borderColor: Color
) : Function1<DrawScope, Unit> {

    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The clip bounds come from MediaScreenHelpers.inflateRect, given half of size in
            // pixels and the canvas center.
            val circle = MediaScreenHelpers.inflateRect(
                (this@BorderedCanvasDraw.size / 2f).toPx(),
                center
            )
            val circlePath = Path().apply { addOval(circle) }

            // Everything below is drawn inside the indicator circle only
            clipPath(circlePath) {
                val radius = (width / 2f).toPx()

                drawCircle(
                    color = color,
                    radius = radius
                )

                // The dot's radius is half of sizeState, and its center is the canvas center
                // shifted by offsetState; for example, offset (10dp, -5dp) puts it right of and
                // above center.
                drawCircle(
                    color = colorState.value,
                    radius = (sizeState.value / 2f).toPx(),
                    center = Offset(
                        center.x + offsetState.value.x.toPx(),
                        center.y + offsetState.value.y.toPx()
                    )
                )

                drawCircle(
                    color = borderColor,
                    radius = radius,
                    style = Stroke(width = SignalDimens.borderWidth.toPx())
                )
            }
        }
    }
}
