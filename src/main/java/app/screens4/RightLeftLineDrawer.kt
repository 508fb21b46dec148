/*
 * Draws a connector from the right side to the left side with a separate color for each end;
 * unlike the other drawers, it has no flag to change the direction.
 */
package app.screens4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.talratix.guarda.member.care.journey.ui.JourneyAlignment

internal class RightLeftLineDrawer(
    private val lineSize: Float, private val hasGap: Boolean, private val brush: Color, private val brush2: Color
) : (DrawScope) -> Unit {
    override fun invoke(p1: DrawScope) {
        p1.drawConnector(
            lineSize, hasGap, JourneyAlignment.RIGHT, JourneyAlignment.LEFT, brush, brush2
        )
    }
}
