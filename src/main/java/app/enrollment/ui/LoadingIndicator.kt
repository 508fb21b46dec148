/*
 * Chooses between two full-screen loading visuals from a configuration flag; both paint the theme
 * background first.
 */
package app.enrollment.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.config.AppConfig
import app.compose.screen.ThemeLocals
import app.ui.pulse.PulseCircle

/** Shows the pulse indicator or the gradient spinner, depending on the app configuration. */
@Composable
fun LoadingScreen() {
    if (AppConfig.usePulseLoadingIndicator) {
        LoadingIndicator()
    } else {
        GradientSpinner()
    }
}

@Composable
fun GradientSpinner() {
    val primaryColor = ThemeLocals.current.primary
    val secondaryColor = ThemeLocals.current.secondary
    val modifier = Modifier.fillMaxSize().background(ThemeLocals.current.background)
    // Keyed on both colours, so the draw object is rebuilt only when a theme colour changes and
    // Canvas keeps the same draw lambda through other recompositions.
    val onDraw = remember(primaryColor, secondaryColor) { GradientSpinnerDraw(primaryColor, secondaryColor) }
    Canvas(modifier, onDraw)
}

/** Full-screen loading indicator with a pulsing circle. */
@Composable
fun LoadingIndicator() {
    Box(modifier = Modifier.fillMaxSize().background(ThemeLocals.current.background)) {
            // The pulse circle is the box's only child and uses the theme's primary colour.
            PulseCircle(
                    ThemeLocals.current.primary,
                    1.67f,
                    0.24f,
                    800f,
            )
    }
}
