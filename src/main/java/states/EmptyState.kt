/*
 * Shows a full-screen, centred column with a title, a description and one button. Pressing the
 * button only calls the caller's onButtonClick, so the caller decides what happens next.
 */
package states

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import spacing.Spacing

/**
 * A screen with nothing to show: a title, a description and a button to try again.
 */
@Composable
fun EmptyState(title: String, description: String, buttonText: String, onButtonClick: () -> Unit) {
    // spacedBy with CenterVertically puts 16dp between the children and centres the whole group
    // vertically inside the 24dp padding.
    Column(
        modifier = Modifier.fillMaxSize().padding(Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.medium, Alignment.CenterVertically),
    ) {
        // Colours and text styles come from the theme's composition locals, so they follow
        // whichever theme provides them.
        Text(text = title, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.titleMedium, textAlign = TextAlign.Center)
        Text(text = description, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodyMedium, textAlign = TextAlign.Center)
        Button(onClick = onButtonClick) { Text(text = buttonText) }
    }
}
