package app.walkthrough2

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Dp
import app.ui.util.ComposeUiUtils
import geometry.FloatRect

sealed class Highlight {
    data class ComponentHighlight(
        val layoutCoordinates: LayoutCoordinates,
        val radius: Dp
    ) : Highlight() {
        // Clipped bounds of the component, or null while it is not attached
        val bounds: FloatRect?
            get() {
                // Detached coordinates cannot be measured, so null is returned rather than stale
                // bounds.
                if (!layoutCoordinates.isAttached) {
                    return null
                }
                else {
                    return ComposeUiUtils.getClippedBounds(layoutCoordinates, true)
                }
            }
    }

    /**
     * Placed by a horizontal offset alone, unlike ComponentHighlight, which reads live layout
     * coordinates.
     */
    data class BottomNavigationMenuHighlight(
        val xOffset: Float
    ) : Highlight()
}
