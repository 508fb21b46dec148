/*
 * Runs on each layout of the field. The first call only records the height, because the stored
 * value starts at 0. Later calls with a changed height pass the previous height minus the offset
 * in pixels to onScroll.
 */
package app.academy.survey

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

internal class AutoScrollOnOffset(
    private val scrollState: MutableFloatState,
    private val density: Density,
    private val onScroll: (Float) -> Unit,
    private val offset: Dp,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val height = coordinates.size.height.toFloat()
        if (scrollState.floatValue != height && scrollState.floatValue != 0f) {
            // For example, a previous height of 120px, a new height of 150px, and an offset of
            // 16dp at density 2 give onScroll(88).
            val delta = scrollState.floatValue - with(density) {
                offset.toPx()
            }
            onScroll(delta)
        }
        scrollState.floatValue = height
    }
}
