/*
 * Draws three concentric circles in one color, each radius being half its dot's Dp in pixels.
 */
package app.ui.compose7

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

class BadgeCanvasDrawer(
    private val color: Color,
    private val dots: List<MutableState<Dp>>
) : Function1<DrawScope, Unit> {
    override fun invoke(arg: DrawScope) {
        // Needs at least three dots; only the first three are read.
        repeat(3) { i ->
            val radiusPx: Float = with(arg) { (dots[i].value / 2).toPx() }
            arg.drawCircle(color = color, radius = radiusPx)
        }
    }
}
