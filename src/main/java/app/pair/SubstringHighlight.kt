/*
 * Styles only the first case-sensitive occurrence of substring and leaves the text unstyled when
 * nothing matches. For example, "abcabc" with "bc" styles indices 1 until 3.
 */
package app.pair

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun String.highlightSubstring(
    substring: String,
    highlightedStyle: SpanStyle
): AnnotatedString {
    val spannableBuilder = AnnotatedString.Builder()
    spannableBuilder.append(this)

    val startIndex = indexOf(substring)
    if (startIndex >= 0) {
        val endIndex = startIndex + substring.length
        spannableBuilder.addStyle(highlightedStyle, startIndex, endIndex)
    }

    return spannableBuilder.toAnnotatedString()
}
