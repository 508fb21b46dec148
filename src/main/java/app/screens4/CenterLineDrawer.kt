/*
 * Draws a connector from the center to one side, with a separate color passed for each end.
 */
package app.screens4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.talratix.guarda.member.care.journey.ui.JourneyAlignment

internal class CenterLineDrawer(
    private val isRightAligned: Boolean, private val lineSize: Float, private val hasGap: Boolean, private val brush: Color, private val brush2: Color
) : (DrawScope) -> Unit {
    /**
     * isRightAligned picks the end side: true gives CENTER to RIGHT, false gives CENTER to LEFT.
     */
    override fun invoke(p1: DrawScope) {
        p1.drawConnector(
            lineSize, hasGap, JourneyAlignment.CENTER, if (isRightAligned) JourneyAlignment.RIGHT else JourneyAlignment.LEFT, brush, brush2
        )
    }
}
