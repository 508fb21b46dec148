/*
 * Acts as one function object with two uses chosen by mode, both driven by fraction. Mode 0 sets
 * draggable anchors, and any other mode fades and slides a graphics layer.
 */
package app.ui.components4

import androidx.compose.foundation.gestures.DraggableAnchorsConfig
import androidx.compose.ui.graphics.GraphicsLayerScope

class DragAnchorsLayerLambda(private val fraction: Float, private val mode: Int) : Function1<Any, Unit> {

    override fun invoke(receiver: Any) {
        when(mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val anchors = receiver as DraggableAnchorsConfig<Int>
                with(anchors) {
                    0 at 0f
                    // State 0 is anchored at offset 0 and state 1 at fraction.
                    1 at fraction
                }
            }
            else -> {
                val layer = receiver as GraphicsLayerScope
                val alphaValue = fraction
                layer.alpha = alphaValue
                // For example, fraction 0.5 gives alpha 0.5 and a 25 shift down, while fraction 1
                // gives full opacity and no shift.
                layer.translationY = 50f * (1 - alphaValue)
            }
        }
    }
}
