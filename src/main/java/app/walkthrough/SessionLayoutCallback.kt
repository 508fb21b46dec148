/*
 * On every layout report, wraps the coordinates in a ComponentHighlight and stores it under
 * "session".
 */
package app.walkthrough

import androidx.compose.ui.layout.LayoutCoordinates
import app.walkthrough2.ComponentHighlight

class SessionLayoutCallback(
    val factory: StateModifierFactory,
    val offsetYPx: Float
) : (LayoutCoordinates) -> Unit
{
    override fun invoke(layoutCoordinates: LayoutCoordinates)
    {
        with(factory.state) {
            val highlight = ComponentHighlight(layoutCoordinates, offsetYPx)
            // The counter advances on each layout pass, and a repeated key replaces the earlier
            // highlight.
            progress.intValue++
            stepsByKey["session"] = highlight
        }
    }
}
