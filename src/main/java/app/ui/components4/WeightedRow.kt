/*
 * Draws a row of count equal-width, rounded linear progress bars that show progress through steps.
 * Bars before fillCount are full, the bar at fillCount shows the partial progress, and later bars
 * are empty. Spacers only go between bars. Cleared semantics hide the row from accessibility
 * services.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.Dp
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens
import app.ui.modifiers.IndicatorWidth

@Composable
fun WeightedRow(
    modifier: Modifier = Modifier,
    spacing: Dp = Dimens.sizeFour,
    count: Int,
    fillCount: Int,
    progress: Float,
    fillColor: Color,
    trackColor: Color,
) {
    Row(modifier = modifier.clearAndSetSemantics { }) {
        for (i in 0 until count) {
            // For example, count 4, fillCount 2 and progress 0.5 give 1, 1, 0.5, 0. A fillCount of
            // count or more fills every bar.
            val stepProgress = when {
                i < fillCount -> 1f
                i == fillCount -> progress
                else -> 0f
            }
            LinearProgressIndicator(
                progress = stepProgress,
                modifier = Modifier.weight(1f).IndicatorWidth(radius = ThemeLocals.shapes.current.radiusFull),
                color = fillColor,
                backgroundColor = trackColor,
                strokeCap = StrokeCap.Round,
            )
            if (i + 1 < count) Spacer(modifier = Modifier.width(spacing))
        }
    }
}
