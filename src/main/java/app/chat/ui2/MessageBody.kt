/*
 * Renders a chat message's annotated text as clickable text, choosing the AI typography set when
 * the sender type is AI and the regular set otherwise. URLs found in the plain text go to
 * HyperlinkClickableText, which reports link taps, body taps and long presses through the supplied
 * callbacks.
 */
package app.chat.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import com.talratix.guarda.chat.logic.conversationlist.ParticipantType
import hyperlink.HyperlinkClickableText
import links.extractUrls
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalExtendedTypography
import app.compose.screen.ThemeLocals.LocalExtendedTypographyAi

@Composable
fun MessageBody(
    modifier: Modifier,
    text: AnnotatedString,
    type: ParticipantType? = null,
    onHyperLinkClick: (String) -> Unit,
    onMessageBodyClick: () -> Unit,
    onLongClick : (Offset) -> Unit
) {
    // A null type, which is the default, falls into the else branch and gets the regular
    // typography.
    val style = if (type == ParticipantType.AI) {
        LocalExtendedTypographyAi.current
    } else {
        LocalExtendedTypography.current
    }
    // URLs are extracted from the plain string of text, without its annotations, on every
    // recomposition.
    val urls = extractUrls(text.text)

    HyperlinkClickableText(
        modifier= modifier,
        text                = text,
        style               = style.bodyMessages,
        linkStyle           = style.bodyMessages,
        urls                = urls,
        colorLink           = LocalColors.current.textPrimary,
        colorLinkUnderline  = LocalColors.current.textPrimary,
        onHyperLinkClick    = onHyperLinkClick,
        onMessageBodyClick  = { onMessageBodyClick() },
        onLongClick         = onLongClick
    )
}
