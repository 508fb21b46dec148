/*
 * Public entry point for auto-sized text: a full-width BoxWithConstraints supplies the width limit
 * that AutoSizeTextContent shrinks the font against; the color defaults to the theme's primary
 * text color.
 */
package app.ui.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import app.compose.screen.ThemeLocals

@Composable
fun AutoSizeText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = ThemeLocals.colors.current.textPrimary,
    textStyle: TextStyle,
    minFontSize: TextUnit
) {
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth()
    ) {
        // Must run inside this scope, because AutoSizeTextContent is an extension on
        // BoxWithConstraintsScope and reads its maxWidth.
        AutoSizeTextContent(textStyle, minFontSize, text, color)
    }
}
