/*
 * Contract for drawing an axis into a DrawScope using shared chart context.
 */
package axis

import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui9.ChartContext

interface AxisDrawer {
    fun draw(drawScope: DrawScope, context: ChartContext)
}
