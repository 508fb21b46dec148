/*
 * Builds a styled, annotated string from the plain or annotated input and passes it to a clickable
 * text composable. Every entry of hyperLinks names a substring to find. The one match chosen by
 * occurrence gets the link span style and a "HYPERLINK" string annotation whose value is the map
 * entry's value. On click, the tapped character index is looked up in those annotations: onPress
 * always gets the position, and onHyperLinkClick gets the annotation value only when a link was
 * hit.
 */
package hyperlinktext

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.talratix.guarda.common.ui.components.hyperlinktext.HyperlinkOccurrence

/**
 * Exactly one of text or annotatedString is expected. annotatedString wins when both are given,
 * and with neither the text is empty.
 */
@Composable
internal fun HyperlinkClickableText(
    modifier: Modifier = Modifier,
    text: String? = null,
    annotatedString: AnnotatedString? = null,
    hyperLinks: Map<String, String>,
    textStyle: TextStyle,
    linkStyle: TextStyle,
    color: Color,
    linkColor: Color,
    textDecoration: TextDecoration = TextDecoration.Underline,
    fontWeight: FontWeight = FontWeight.Bold,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onPress: ((Offset) -> Unit)? = null,
    onRelease: ((Offset) -> Unit)? = null,
    occurrence: HyperlinkOccurrence = HyperlinkOccurrence.FIRST,
    onHyperLinkClick: (String) -> Unit,
) {
    // The Elvis chain yields a CharSequence, so the when below picks the matching append overload.
    val baseText = annotatedString ?: text ?: ""
    val baseTags =
        annotatedString?.spanStyles.orEmpty() // these include the bold spans we need to preserve
    // Span styles apply in the order they are added, so later styles override earlier ones where
    // they overlap: base, then links, then the input's own spans.
    val uncoloredText =
        buildAnnotatedString {
            when (baseText) {
                is AnnotatedString -> append(baseText)
                else -> append(baseText as String) // baseText is definitely a String here!
            }
            // Base color and size cover the whole text, from 0 to baseText.length.
            addStyle(
                SpanStyle(color = color, fontSize = textStyle.fontSize),
                0,
                baseText.length,
            )
            // For "Read terms here" with {"terms" to "t"}, FIRST finds index 5, so the style and
            // annotation "t" cover 5 until 10. A key that is not found skips only that entry.
            hyperLinks.forEach { (hyperlink, endIdx) ->
                val startIdx =
                    when (occurrence) {
                        HyperlinkOccurrence.FIRST -> baseText.indexOf(hyperlink, 0).takeIf { it >= 0 } ?: return@forEach
                        // LAST styles only the final match, even when the substring occurs several
                        // times.
                        HyperlinkOccurrence.LAST -> baseText.lastIndexOf(hyperlink).takeIf { it >= 0 } ?: return@forEach
                    }
                val hyperlinkEndIdx = startIdx + hyperlink.length
                addStyle(
                    SpanStyle(
                        color = linkColor,
                        fontSize = linkStyle.fontSize,
                        textDecoration = textDecoration,
                        fontWeight = fontWeight,
                    ),
                    startIdx,
                    hyperlinkEndIdx,
                )
                // The annotation carries the map value, not the substring. The click handler looks
                // up this "HYPERLINK" tag to get it back.
                addStringAnnotation(
                    tag = "HYPERLINK",
                    annotation = endIdx,
                    start = startIdx,
                    end = hyperlinkEndIdx,
                )
            }
            // The input's spans are re-added last so that, for example, bold runs win over the
            // base and link styles.
            baseTags.forEach { range ->
                addStyle(range.item, range.start, range.end)
            }
        }
    // The text is clipped, not ellipsized, when it exceeds maxLines.
    HyperlinkClickableTextWithRippleEffect(
        text = uncoloredText,
        modifier = modifier,
        style = textStyle,
        overflow = TextOverflow.Clip,
        maxLines = maxLines,
        onClick = { (index, position) ->
            val annotation =
                uncoloredText
                    .getStringAnnotations(index, index)
                    .firstOrNull { range ->
                        range.tag == "HYPERLINK"
                    }?.item
            onPress?.invoke(position)
            annotation?.let { value ->
                onHyperLinkClick(value)
            }
        },
        onLongClick = { position ->
            onRelease?.invoke(position)
        },
    )
}
