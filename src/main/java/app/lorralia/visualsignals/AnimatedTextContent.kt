/*
 * Renders one string as centered text in the theme's labelLarge style and textPrimary color;
 * declared on AnimatedContentScope so it can serve as AnimatedContent content, as TextLambdaHolder
 * does.
 */
package app.lorralia.visualsignals

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import app.compose.screen.ThemeLocals

@Composable
fun AnimatedContentScope.AnimatedTextContent(text: String) {
    val textStyle = ThemeLocals.LocalTextStyles.current.labelLarge
    val contentColor = ThemeLocals.LocalColors.current.textPrimary
    Text(
        text = text,
        color = contentColor,
        textAlign = TextAlign.Center,
        style = textStyle
    )
}
