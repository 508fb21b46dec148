/*
 * Composable content showing a centered "+1" in the theme's large headline style and highlight
 * color; its AnimatedVisibilityScope receiver lets it serve as animated-visibility content.
 */
package app.ui.compose7

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals

internal val PlusOneBadgeContent: @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        text = "+1",
        style = ThemeLocals.typography.current.headlineLarge,
        color = ThemeLocals.colors.current.textHighlight,
        textAlign = TextAlign.Center,
    )
}
