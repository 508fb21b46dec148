/*
 * Picks a full-screen backdrop: a remote image when a label is given, otherwise a glow.
 * OptionalLabel shows the image until its load fails, then falls back to AdaptiveGlow.
 * AdaptiveGlow chooses, by GlowSettings.usePulseGlow, between the animated PulseGlow layers and
 * the static radial gradient drawn by GlowBackground. Both glows paint over the theme's background
 * colour.
 */
package app.ui6

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import config.GlowSettings
import image.RemoteImage
import palette.gradientStartColour
import pulse.PulsingGlowLayer
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
internal fun GlowBackground() {
    val tokens = LocalAppColors.current

    val startColor = tokens.gradientStartColour
    // Translucent stops let the background colour behind the canvas show through.
    val midColor = tokens.pulserColor.copy(alpha = 0.8f)
    val lowerColor = tokens.pulserColorDarker.copy(alpha = 0.3f)
    val endColor = tokens.gradientEndColor
    val modifier = Modifier.fillMaxSize().background(tokens.backgroundColor)

    // Remembered per colour set, so recomposition reuses one drawer and the Canvas gets a new draw
    // lambda only when a theme colour changes.
    val drawer = remember(
        startColor,
        midColor,
        lowerColor,
        endColor
    ) {
        GradientCanvasDrawer(
            startColor = startColor,
            midColor = midColor,
            lowerColor = lowerColor,
            endColor = endColor
        )
    }

    Canvas(
        modifier = modifier,
        onDraw = drawer
    )
}

@Composable
internal fun PulseGlow() {
    val tokens = LocalAppColors.current

    Box(modifier = Modifier.fillMaxSize().background(tokens.backgroundColor)) {
        // The darker layer is added first, so the pulserColor layer is drawn on top of it.
        PulsingGlowLayer(tokens.pulserColorDarker, 1.67f, 0.95f, 200f)
        PulsingGlowLayer(tokens.pulserColor, 1.6f, 0.95f, 200f)
    }
}

@Composable
internal fun AdaptiveGlow() {
    if (GlowSettings.usePulseGlow){
        PulseGlow()
    }else{
        GlowBackground()
    }

}

@Composable
internal fun OptionalLabel(label: String?) {
    // The flag is keyed on label, so a new label retries the image after a failed load.
    val animationLabelFinished = remember(label) { mutableStateOf(false) }

    // Falls back to the glow when there is no label or once the flag has been set
    if (label != null && !animationLabelFinished.value) {
        RemoteImage(
            Modifier.fillMaxSize(),
            label,
            contentScale = ContentScale.Crop,
            error = { animationLabelFinished.value = true }
        )
    } else {
        AdaptiveGlow()
    }
}
