/*
 * Shows an integer as centered text in the enclosing Box, using the theme's medium label style and
 * the caller's color.
 */
package app.ui.components4

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals.LocalTypography

@Composable
fun BoxScope.CardLabel(fontColor: Int, color2: Color) {
    // Modifier.align needs BoxScope, which is why this is a BoxScope extension.
    Text(
        text = fontColor.toString(),
        modifier = Modifier.align(Alignment.Center),
        color = color2,
        textAlign = TextAlign.Center,
        style = LocalTypography.current.labelMedium,
    )
}
