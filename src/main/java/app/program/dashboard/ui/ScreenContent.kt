/*
 * Renders the about-you page as a full-size column: a large gap, the title in the large title
 * style, a small gap, then the description in body style, both in the theme's primary text colour.
 */
package app.program.dashboard.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.onboarding4.ProgramAboutYou
import app.ui.dimens11.Dimens

/** The program's about-you page: its title and description. */
@Composable
fun ScreenContent(modifier: Modifier = Modifier, aboutYou: ProgramAboutYou?) {
    // A null page emits nothing at all, not even the column, so the caller's modifier goes unused.
    if (aboutYou == null) return
    Column(modifier.fillMaxSize()) {
        Spacer(Modifier.height(Dimens.large))
        Text(aboutYou.title, color = LocalColors.current.textPrimary, style = LocalTypography.current.titleLarge)
        Spacer(Modifier.height(Dimens.small))
        Text(aboutYou.description, color = LocalColors.current.textPrimary, style = LocalTypography.current.body)
    }
}
