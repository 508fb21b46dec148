/*
 * Draws a connector that starts on the left side, with a separate color passed for each end.
 */
package app.screens4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.talratix.guarda.member.care.journey.ui.JourneyAlignment

internal class LeftCenterLineDrawer(
    private val isCentered: Boolean, private val lineSize: Float, private val hasGap: Boolean, private val brush: Color, private val brush2: Color
) : (DrawScope) -> Unit {
    /**
     * isCentered true gives LEFT to CENTER; false gives LEFT to RIGHT.
     */
    override fun invoke(p1: DrawScope) {
        p1.drawConnector(
            lineSize, hasGap, JourneyAlignment.LEFT, if (isCentered) JourneyAlignment.CENTER else JourneyAlignment.RIGHT, brush, brush2
        )
    }
}
