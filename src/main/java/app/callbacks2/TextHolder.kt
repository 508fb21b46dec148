/*
 * Keeps an annotated text alongside a current version that starts equal to it.
 */
package app.callbacks2

import androidx.compose.ui.text.AnnotatedString

internal class TextHolder(val originalText: AnnotatedString) {
    var currentAnnotatedText: AnnotatedString = originalText
}
