/*
 * Drag scope whose dragBy passes each pixel delta straight to the owning state's updater.
 */
package slider

import androidx.compose.foundation.gestures.DragScope

internal class DragDeltaListener(
    val state: SliderDraggableState
) : DragScope {
    override fun dragBy(pixels: Float) {
        state.config.invoke(pixels)
    }
}
