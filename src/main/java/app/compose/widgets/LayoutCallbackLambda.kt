/*
 * Adapts one Function1 to two callbacks by kind: kind 0 rounds a Float, say 2.6 to 3, and passes
 * the Int on; any other kind passes the window position of a layout's local origin.
 */
package app.compose.widgets

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlin.math.roundToInt

class LayoutCallbackLambda(
    private val kind: Int,
    private val callback: ((Any?) -> Any?)?,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val roundToInt = (p1 as Float).roundToInt()
                // Kind 0 needs a non-null callback and throws NullPointerException otherwise.
                callback!!.invoke(roundToInt)
                Unit
            }
            else -> {
                val coordinates = p1 as LayoutCoordinates
                val l = callback
                if (l != null) {
                    val position = coordinates.localToWindow(Offset.Zero)
                    l.invoke(position)
                }
                Unit
            }
        }
}
