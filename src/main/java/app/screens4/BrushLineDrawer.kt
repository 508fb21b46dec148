/*
 * Draws a one-color connector between the left and right sides, with the direction taken from a
 * flag; nothing is drawn when the color is null.
 */
package app.screens4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.talratix.guarda.member.care.journey.ui.JourneyAlignment

internal class BrushLineDrawer(
    private val brush: Color?, private val isLeftAligned: Boolean, private val lineSize: Float, private val hasGap: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        // The same color is passed for both ends: LEFT to RIGHT when isLeftAligned is true, RIGHT
        // to LEFT when it is false.
        brush?.let { br ->
            if (isLeftAligned) p1.drawConnector(
                lineSize, hasGap, JourneyAlignment.LEFT, JourneyAlignment.RIGHT, br, br
            )
            else p1.drawConnector(
                lineSize, hasGap, JourneyAlignment.RIGHT, JourneyAlignment.LEFT, br, br
            )
        }
    }
}
