package app.ui.layout

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.compose.ui.unit.toSize

/** Supplies the given bounds, or the local bounds of the coordinates while they are attached. */
class LayoutBoundsProvider(
    private val rectProvider: (() -> Rect?)?,
    private val coordinates: NodeCoordinator
) : () -> Rect? {
    /**
     * A given provider wins, and if it is absent or returns null an attached 100×40 node yields
     * Rect(0, 0, 100, 40) in its own space, while a detached one yields null.
     */
    override fun invoke(): Rect? {
        return rectProvider?.invoke() ?: coordinates.takeIf { it.isAttached }?.let { Rect(Offset.Zero, it.size.toSize()) }
    }
}
