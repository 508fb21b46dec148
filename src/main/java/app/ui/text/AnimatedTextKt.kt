/*
 * Renders a localized format string with one placeholder value inserted, and draws that value in
 * its own style. AnimatedText and AnimatedTextDefaults both delegate to AnimatedTextCore.
 * AnimatedTextCore loads the format, pairs the placeholder with its style and passes them to
 * buildFormattedText. A Material3 Text then shows the result, and its own color, alignment and
 * style apply to the unstyled parts.
 */
package app.ui.text

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.ui.resources.ScreenHelper
import app.compose.screen.ThemeLocals

@Composable
fun AnimatedText(formatResId: Int, textAlign: TextAlign = TextAlign.Start, color: Color = ThemeLocals.colors.current.textColor, placeholderColor: Color = ThemeLocals.typography.current.bodyMedium.color, placeholderFontWeight: FontWeight, textStyle: TextStyle, placeholderStyle: TextStyle, modifier: Modifier = Modifier, placeholderText: String) {
    AnimatedTextCore(formatResId, textAlign, color, placeholderColor, placeholderFontWeight, textStyle, placeholderStyle, modifier, placeholderText);
}

/**
 * Takes the placeholder as a resource id and resolves it first. The placeholder color and style
 * fall back to the core's defaults.
 */
@Composable
fun AnimatedTextDefaults(modifier: Modifier = Modifier, formatResId: Int, placeholderTextId: Int, placeholderFontWeight: FontWeight, textStyle: TextStyle = ThemeLocals.typography.current.bodyMedium, color: Color = ThemeLocals.colors.current.textColor, textAlign: TextAlign = TextAlign.Start) {
    AnimatedTextCore(formatResId = formatResId, textAlign = textAlign, color = color, placeholderFontWeight = placeholderFontWeight, textStyle = textStyle, modifier = modifier, placeholderText = ScreenHelper.getStringResource(placeholderTextId));
}

@Composable
fun AnimatedTextCore(formatResId: Int, textAlign: TextAlign, color: Color, placeholderColor: Color = ThemeLocals.typography.current.bodyMedium.color, placeholderFontWeight: FontWeight, textStyle: TextStyle, placeholderStyle: TextStyle = ThemeLocals.typography.current.bodyMedium, modifier: Modifier, placeholderText: String) {
    val format = ScreenHelper.getStringResource(formatResId)
    // The style is a copy of placeholderStyle with only color and weight replaced, so size and
    // other attributes still come from placeholderStyle.
    val listOf = listOf(Pair(placeholderText, placeholderStyle.copy(color = placeholderColor, fontWeight = placeholderFontWeight)))
    Text(text = buildFormattedText(format, listOf), modifier = modifier, color = color, textAlign = textAlign, style = textStyle)
}

@Composable
fun buildFormattedText(text: String, placeholders: List<Pair<String, TextStyle>>): AnnotatedString {
    // With no placeholders the text skips String.format, so a literal percent sign stays as
    // written.
    if (placeholders.isEmpty()) {
        return AnnotatedString(text)
    }
    // Each placeholder string becomes one format argument, in list order. For example, "Hello %s!"
    // with "Bob" gives "Hello Bob!".
    val formatted = String.format(text, *placeholders.map { it.first }.toTypedArray())
    return buildAnnotatedString {
        // Styles the first occurrence of each placeholder inside the formatted text.
        for ((placeholder, style) in placeholders) {
            // indexOf returns the earliest match anywhere in the formatted string, so for "Hello
            // Bob!" the styled range is 6 to 9. A placeholder that is not found stays unstyled.
            val start = formatted.indexOf(placeholder)
            if (start != -1) {
                addStyle(style.toSpanStyle(), start, start + placeholder.length)
            }
        }
        append(formatted)
    }
}
