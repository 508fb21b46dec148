/*
 * Serves as the onGloballyPositioned callback built in DraraRoImageContent. It stores how far the
 * laid-out height in dp exceeds `progress`, e.g. 540 − 400 = 140 dp, together with the node's
 * window position.
 */
package app.screens4

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

/** Stores the laid-out height minus [progress] and the position in the window. */
class LayoutOffsetUpdater(
    private val offsetY: MutableState<Dp>,
    private val density: Density,
    private val paddingBottom: MutableState<Offset>,
    private val progress: Float
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(layoutCoordinates: LayoutCoordinates) {
        offsetY.value = Dp(with(density) { layoutCoordinates.size.height.toDp() }.value - progress)
        // The local origin mapped to the window gives the node's top-left corner in window
        // coordinates.
        paddingBottom.value = layoutCoordinates.localToWindow(Offset.Zero)
    }
}
