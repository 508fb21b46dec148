/*
 * Builds unlaid-out paragraph measurements for the text at a given font size, so callers can read
 * widths without composing a Text.
 */
package app.ui.text

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.ParagraphIntrinsics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.createFontFamilyResolver
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.TextUnit

@Composable
internal fun TextSizeMeasurer(
    text: String,
    textStyle: TextStyle,
    fontSize: TextUnit,
    density: Density,
    context: Context
): ParagraphIntrinsics {
    val stylesize = textStyle.copy(fontSize = fontSize)
    // A new resolver is created on every call, and AutoSizeTextContent calls this once per shrink
    // step.
    val resolvedFont = createFontFamilyResolver(context)
    // The text is measured as plain text with the style alone, with no extra spans and no inline
    // placeholders.
    return ParagraphIntrinsics(
        text = text,
        style = stylesize,
        spanStyles = emptyList(),
        placeholders = emptyList(),
        density = density,
        fontFamilyResolver = resolvedFont
    )
}
