/*
 * Draws a full-screen loading background as a vertical three-colour gradient taken from the
 * current theme colours.
 */
package app.onboarding.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import app.compose.screen.ThemeLocals
import colors.AppColors

/** The loading screen, named as its callers (Kotlin and Java) call it. */
object LoadingIndicator {
@Composable
@JvmStatic
fun showLoading() {
    // The colour stops are at 0.19, 0.69 and 1.0, so the top 19% is solid start colour. The theme
    // colours must be AppColors, or the cast throws.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                Brush.verticalGradient(
                    0.19f to (ThemeLocals.colors.current as AppColors).gradientStart,
                    0.69f to (ThemeLocals.colors.current as AppColors).gradientMiddle,
                    1.0f to (ThemeLocals.colors.current as AppColors).gradientEnd
                )
            )
    )
}
}
