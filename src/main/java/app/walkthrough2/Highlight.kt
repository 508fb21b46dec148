/*
 * Describes what a walkthrough should spotlight. It is either a laid-out component with a corner
 * radius or a bottom navigation menu position set by a horizontal offset.
 */
package app.walkthrough2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInWindow

sealed class Highlight {
    data class ComponentHighlight(
        val layoutCoordinates: LayoutCoordinates,
        val radius: Dp
    ) : Highlight() {
        // Clipped bounds of the component, or null while it is not attached
        val bounds: Rect?
            get() {
                // Attachment is checked first, so window bounds are only read from coordinates
                // still in the layout.
                if (!layoutCoordinates.isAttached) {
                    return null
                }
                else {
                    return layoutCoordinates.boundsInWindow()
                }
            }
    }

    /**
     * Unlike ComponentHighlight, this carries no bounds; only its horizontal offset locates it.
     */
    data class BottomNavigationMenuHighlight(
        val xOffset: Float
    ) : Highlight()
}
