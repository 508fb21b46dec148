package app.compose3

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.IntSize
/**
 * Stores the height of placed coordinates (kind 0) or of a measured size (any other kind)
 * into [bottomState].
 *
 * @param bottomState state receiving the height in pixels
 * @param kind selects how the invoked value is read
 */
class PlacementCallback(private val bottomState: MutableIntState, private val kind: Int) : (Any) -> Unit {
    override fun invoke(value: Any) {
        when (kind) {
            0 -> {
                val coordinates = value as LayoutCoordinates
                // The low 32 bits of the packed Long hold the height; toInt keeps them as pixels.
                bottomState.intValue = coordinates.size.height
            }
            else -> {
                // Same low-32-bit read; any other value type throws ClassCastException.
                bottomState.intValue = (value as IntSize).height
            }
        }
    }
}
