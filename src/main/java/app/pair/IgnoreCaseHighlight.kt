/*
 * Returns the receiver as an AnnotatedString with at most the first case-insensitive match of
 * searchString styled. A null or blank search, or one that does not occur, leaves the text
 * unstyled. For example, "Hello World" with "world" styles indices 6 until 11.
 */
package app.pair

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle

fun String.highlightIgnoreCase(
    searchString: String?,
    highlightedStyle: SpanStyle
): AnnotatedString {
    val startIndices = mutableListOf<Pair<Int, Int>>()

    val validSearchString =
        searchString.takeIf { !it.isNullOrBlank() && this.contains(it, ignoreCase = true) }

    if (validSearchString != null) {
        val startIndex = indexOf(validSearchString, startIndex = 0, ignoreCase = true)
        // Here searchString is the same value as validSearchString, so the span covers exactly the
        // matched length: 6 + 5 gives 11 in the example.
        val endIndex = startIndex + (searchString?.length ?: 0)
        startIndices.add(startIndex to endIndex)
    }

    val spannableBuilder = AnnotatedString.Builder()
    spannableBuilder.append(this)

    for (pair in startIndices) {
        spannableBuilder.addStyle(highlightedStyle, pair.first, pair.second)
    }

    return spannableBuilder.toAnnotatedString()
}
