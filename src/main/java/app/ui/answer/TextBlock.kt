/*
 * Draws a centred, full-width block: an optional body-styled text header, then the caller's
 * content, with spacing above, between and below. When visible is false nothing is emitted, and
 * empty text drops both the header and the gap after it.
 */
package app.ui.answer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalColorPalette
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import hyperlinktext.HyperlinkClickableText

@Composable
fun TextBlock(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    text: String,
    headerSize: Float = Dimens.sizeSixteen.value,
    headerStyles: Map<String, SpanStyle> = emptyMap(),
    topPadding: Float = Dimens.spacingNone.value,
    bottomPadding: Float = Dimens.spacingNone.value,
    content: @Composable () -> Unit
) {
    // Emitting nothing when hidden also removes the top and bottom padding from the layout.
    if (visible) {
        Column(
            modifier = modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Paddings and headerSize are plain floats converted to dp here, and their defaults
            // are Dimens values read as numbers. For example, a topPadding of 8f gives an 8.dp
            // spacer.
            Spacer(modifier = Modifier.height(topPadding.dp))
            if (text.isNotEmpty()) {
                val typography = LocalTypography.current
                val colors = LocalColorPalette.current
                // Links share the body style and colour.
                HyperlinkClickableText(
                    text = text,
                    hyperLinks = emptyMap(),
                    textStyle = typography.bodyMedium,
                    linkStyle = typography.bodyMedium,
                    color = colors.textColor,
                    linkColor = colors.textColor,
                    onHyperLinkClick = {},
                )
                // headerSize sets the gap between the header and the content, not the text size,
                // and the gap is skipped together with the header.
                Spacer(modifier = Modifier.height(headerSize.dp))
            }
            // Content is drawn whenever the block is visible, even with empty text, leaving just
            // the top spacer, the content and the bottom spacer.
            content()
            Spacer(modifier = Modifier.height(bottomPadding.dp))
        }
    }
}
