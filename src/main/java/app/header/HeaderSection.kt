/*
 * Stacks a section's title, description and optional trainer name with even spacing from the
 * theme.
 */
package app.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals
import app.ui.dimens11.Dimens

/** A section's header: its title, its description and, when known, the trainer's name under them. */
@Composable
fun HeaderSection(modifier: Modifier?, title: String, description: String, trainerName: String?) {
    val colors = ThemeLocals.colors.current
    // A null modifier falls back to a plain Modifier. spacedBy puts contentSpacing only between
    // lines that are present, so a missing trainer leaves no trailing gap.
    Column(modifier = modifier ?: Modifier, verticalArrangement = Arrangement.spacedBy(Dimens.contentSpacing)) {
        Text(title, color = colors.textPrimary, style = ThemeLocals.typography.current.titleMedium)
        Text(description, color = colors.textSecondary, style = ThemeLocals.typography.current.bodyMedium)
        // Both null and "" hide the trainer line.
        if (!trainerName.isNullOrEmpty()) {
            Text(trainerName, color = colors.textSecondary, style = ThemeLocals.typography.current.labelMedium)
        }
    }
}
