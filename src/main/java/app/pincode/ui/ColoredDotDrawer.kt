/*
 * Fills a circle centered in its draw area with one color, as a Canvas draw callback.
 */
package app.pincode.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class ColoredDotDrawer(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        scope.drawCircle(color = color)
    }
}
