/*
 * Renders a name as full-width padded text in which links found in the name are clickable. Taps on
 * a link go to onLinkClick, and other taps forward a string to onClick. Plain text and links share
 * the same body style and primary colour and are ellipsized at the caller's line limit.
 */
package app.blur

import Q1.G_2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import hyperlink.HyperlinkClickableText
import linkify.extractLinks
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBodyTypography

@Composable
fun TherapistNameHeader(
    name: String,
    maxLines: Int,
    onClick: (String) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // Padding is given as start, top, end, bottom, so only the top uses sizeSixteen and the other
    // three sides use sizeTwelve.
    val paddedModifier = Modifier.fillMaxWidth().padding(Dimens.sizeTwelve, Dimens.sizeSixteen, Dimens.sizeTwelve, Dimens.sizeTwelve)
    // The links are extracted from the same name string that is displayed.
    val links = extractLinks(name)
    val textStyle = LocalBodyTypography.current.regular
    // The link style and colour read the same theme values as the plain text.
    val linkStyle = LocalBodyTypography.current.regular
    val textColor = LocalAppColors.current.primary
    val linkColor = LocalAppColors.current.primary
    // The text is limited to the maxLines argument.
    HyperlinkClickableText(
        modifier = paddedModifier,
        text = name,
        links = links,
        style = textStyle,
        linkStyle = linkStyle,
        color = textColor,
        linkColor = linkColor,
        fontWeight = G_2.y,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onLinkClick = onLinkClick,
        onClick = { onClick(it) },
    )
}
