/*
 * Adapts one untyped callback to four kinds of input, chosen by an integer type, and converts each
 * input before forwarding it.
 */
package app.screens4

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.enrollment3.SpecialConditionConfig

internal class MultiCallback(
    val type: Int,
    val callback: ((Any?) -> Unit)?
) : (Any?) -> Unit {

    /**
     * Type 0 forwards the window position of a layout's origin, 1 forwards a String unchanged, 2
     * forwards the drawing size in Dp, and any other value forwards a SpecialConditionConfig. An
     * input of the wrong type throws ClassCastException. Types 0 and 1 skip a null callback, and
     * the others need a non-null one.
     */
    override fun invoke(p1: Any?) {
        when (this@MultiCallback.type) {
            0 -> {
                val layoutCoordinates = p1 as LayoutCoordinates
                callback?.invoke(layoutCoordinates.localToWindow(Offset.Zero))
            }

            1 -> {
                val url = p1 as String
                callback?.invoke(url)
            }

            2 -> {
                val drawScope = p1 as DrawScope
                callback!!.invoke(with(drawScope) { size.toDpSize() })
            }

            else -> {
                val config = p1 as SpecialConditionConfig
                callback!!.invoke(config)
            }
        }
    }
}
