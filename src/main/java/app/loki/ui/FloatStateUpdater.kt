package app.loki.ui

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

// Kind 0 stores the y position in the root, any other kind the x position inside the parent.
class FloatStateUpdater(private val state: MutableFloatState, private val kind: Int) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // If there is no parent layout, the stored x becomes 0 rather than keeping the previous
        // value.
        when (kind) {
            0 -> state.floatValue = coordinates.localToRoot(Offset.Zero).y
            else -> state.floatValue = coordinates.parentLayoutCoordinates?.localPositionOf(coordinates, Offset.Zero)?.x ?: 0f
        }
    }
}
