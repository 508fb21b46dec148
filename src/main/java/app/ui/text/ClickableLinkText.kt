/*
 * Renders one line of text where only the middle segment is a tappable link, optionally framed by
 * plain leading and trailing text. The pieces are joined into one annotated string, with a
 * clickable link annotation wrapping the link text, and the string is passed to Text.
 */
package app.ui.text

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withLink

@Composable
fun ClickableLinkText(
    modifier: Modifier = Modifier,
    linkText: String,
    textStyle: TextStyle,
    leadingText: String,
    trailingText: String = "",
    linkStyles: TextLinkStyles =
        TextLinkStyles(SpanStyle(textDecoration = TextDecoration.Underline)),
    onClick: () -> Unit
) {
    val annotatedString =
        buildAnnotatedString {
            // The separating space is added only when leading text exists, so an empty leadingText
            // puts no stray space before the link; leadingText "Read" and linkText "terms" give
            // "Read terms".
            if (leadingText.isNotEmpty()) {
                append(leadingText)
                append(" ")
            }
            // Only taps inside the link span reach onClick. The tag is a fixed string, and the
            // styles default to an underline.
            val link =
                LinkAnnotation.Clickable(
                    tag = "clickable_tag",
                    linkInteractionListener = {
                        onClick()
                    },
                    styles = linkStyles
                )
            withLink(link) {
                append(linkText)
            }
            // This mirrors the leading case: a space is added only before non-empty trailing text.
            if (trailingText.isNotEmpty()) {
                append(" ")
                append(trailingText)
            }
        }
    Text(
        text = annotatedString,
        modifier = modifier,
        style = textStyle
    )
}
