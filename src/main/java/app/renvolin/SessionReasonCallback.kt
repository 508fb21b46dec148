/*
 * Function classes that wrap a caller's lambda and adapt Compose inputs: text passes through
 * unchanged, a DrawScope is reduced to its size in dp, and layout coordinates become an integer
 * vertical offset.
 */
package app.renvolin

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.DpSize

class SessionReasonCallback(private val callback: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        callback(text)
    }
}

class SessionReasonDrawCallback(private val callback: (DpSize) -> Unit) :
    (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            callback(size.toDpSize())
        }
    }
}

class SessionReasonLayoutCoordinatesCallback(private val callback: (Int) -> Unit) :
    (LayoutCoordinates) -> Unit {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        // Vertical offset of these coordinates inside their parent, 0 without a parent
        val offset = layoutCoordinates.parentLayoutCoordinates
            ?.localPositionOf(layoutCoordinates, Offset.Zero)
        // The float y is truncated toward zero, so 12.8 gives 12.
        callback(offset?.y?.toInt() ?: 0)
    }
}
