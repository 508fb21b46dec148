package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * A vertical bar down the middle of its space, filled from the top to [progress] (0 to 1): in the warning colour
 * while [isHighlighted], else in the success colour, over a neutral track.
 */
@Composable
fun VerticalProgressBar(modifier: Modifier, progress: Float, isHighlighted: Boolean = false) {
    val colors = LocalAppColors.current
    Box(modifier) {
        Box(Modifier.align(Alignment.TopCenter).width(2.dp).fillMaxHeight().background(colors.neutral))
        Box(
            Modifier.align(Alignment.TopCenter).width(2.dp).fillMaxHeight(progress.coerceIn(0f, 1f))
                .background(if (isHighlighted) colors.warningColor else colors.successColor)
        )
    }
}
