/*
 * Lays a ProgramWelcome out as one vertically scrolling column with side padding and theme colours
 * and type; nothing is remembered beyond the scroll position.
 */
package app.plan.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography
import app.onboarding4.ProgramWelcome
import app.ui.dimens11.Dimens

/** The program's first page: its welcome, title, subtitle and each item of the plan. */
@Composable
fun PlanScreen(programId: String, welcome: ProgramWelcome?) {
    // With no welcome yet the screen draws nothing, not even its spacing.
    if (welcome == null) return
    // verticalScroll comes before padding, so the padding scrolls with the content.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = Dimens.large)) {
        Spacer(Modifier.height(Dimens.large))
        Text(welcome.title, color = LocalColors.current.textPrimary, style = LocalTypography.current.titleLarge)
        Spacer(Modifier.height(Dimens.small))
        Text(welcome.subtitle, color = LocalColors.current.textPrimary, style = LocalTypography.current.body)
        // Each item gets medium space above it, in the list's order.
        welcome.items.forEach { item ->
            Spacer(Modifier.height(Dimens.medium))
            Text(item.title, color = LocalColors.current.textPrimary, style = LocalTypography.current.body)
            // A null description adds no line; a present one uses the secondary text colour.
            item.description?.let { Text(it, color = LocalColors.current.textSecondary, style = LocalTypography.current.body) }
        }
    }
}
