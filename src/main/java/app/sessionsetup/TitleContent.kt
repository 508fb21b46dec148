/*
 * Shows the string resource given at construction as centered text in the theme's bodyLarge style
 * and content color.
 */
package app.sessionsetup

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

class TitleContent(private val resource: Int) {
    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // Resolved during composition through Compose resources, so the text follows the current
        // configuration, such as the locale.
        val text = stringResource(resource)
        val style = LocalAppTypography.current.bodyLarge
        Text(
            text = text,
            color = LocalAppColors.current.contentColor,
            textAlign = TextAlign.Center,
            style = style
        )
    }
}
