/*
 * Shows one string as full-width, centred title text, in the theme's primary text colour and
 * bodyEmphasis style.
 */
package app.ui.components4

import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

// Текстовый контент для AnimatedContent
@Composable
fun AnimatedContentScope.AnimatedTextContent(text: String) {
    // The AnimatedContentScope receiver is not used in the body. It only means this can be called
    // from inside AnimatedContent content lambdas.
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth(),
        color = LocalAppColors.current.textPrimary,
        textAlign = TextAlign.Center,
        style = LocalTitleTypography.current.bodyEmphasis
    )
}
