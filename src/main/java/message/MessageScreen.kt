/*
 * Draws one Compose column holding the title text over the description text, padded by the large
 * spacing inside whatever size the caller's modifier sets. Colours and text styles are read from
 * the app's theme locals at composition, so the screen follows the current theme.
 */
package message

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import spacing.Spacing

/**
 * A full-screen message: a title over its description, centred.
 */
@Composable
fun MessageScreen(modifier: Modifier, title: String, description: String) {
    // spacedBy with CenterVertically keeps the two texts a small gap apart and centres them as one
    // group, rather than spreading them over the height.
    Column(
        modifier = modifier.padding(Spacing.large),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(Spacing.small, Alignment.CenterVertically),
    ) {
        Text(text = title, color = LocalAppColors.current.onSurface, style = LocalAppTypography.current.titleMedium, textAlign = TextAlign.Center)
        // The secondary text colour and body style set the description below the title in weight.
        Text(text = description, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodyMedium, textAlign = TextAlign.Center)
    }
}
