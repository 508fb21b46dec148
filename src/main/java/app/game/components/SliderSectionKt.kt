/*
 * Draws a full-width themed progress bar that animates smoothly to each new value instead of
 * jumping.
 */
package app.game.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens

@Composable
internal fun sliderSection(value: Float, modifier: Modifier) {
    // Animates from the previous target to value; the progress lambda reads it at draw time, and
    // the empty drawStopIndicator removes the end dot.
    val animatedValue = animateFloatAsState(targetValue = value)
    LinearProgressIndicator(
        progress = { animatedValue.value },
        modifier = modifier.fillMaxWidth(),
        color = LocalAppColors.current.primaryColor,
        trackColor = LocalAppColors.current.surfaceColor,
        strokeCap = StrokeCap.Butt,
        gapSize = Dimens.ProgressGap,
        drawStopIndicator = {},
    )
}
