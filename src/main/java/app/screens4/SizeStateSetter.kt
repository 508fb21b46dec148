/*
 * Writes into one shared state. Case 0 stores the layout size in pixels, case 1 stores a DpSize
 * and any other value stores an IntSize, so readers must know which kind the chosen source wrote.
 */
package app.screens4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntSize

/** Writes a layout size or a unit value into [state], depending on [source]. */
class SizeStateSetter(
    private val state: MutableState<Any?>,
    private val source: Int
) : (Any?) -> Unit {
    override fun invoke(offset: Any?) {
        when (source) {
            0 -> {
                val coordinates = offset as LayoutCoordinates
                state.value = coordinates.size
            }
            1 -> {
                state.value = offset as androidx.compose.ui.unit.DpSize
            }
            else -> {
                state.value = offset as IntSize
            }
        }
    }
}
