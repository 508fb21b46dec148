/*
 * Draws a section heading as one Text in the app's primary text colour and body style, inset by
 * the caller's padding.
 */
package app.ui.text

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography

/** A section's title, inside [contentPadding]. */
@Composable
fun SectionTitle(contentPadding: PaddingValues, text: String) {
    // No modifier parameter is taken, so contentPadding is the only way a caller can place the
    // title.
    Text(
        modifier = Modifier.padding(contentPadding),
        text = text,
        color = LocalAppColors.current.textPrimary,
        style = LocalAppTypography.current.body,
    )
}
