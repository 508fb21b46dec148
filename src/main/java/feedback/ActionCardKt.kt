/*
 * Draws a tappable card with a remote image, an optional one-line title, body text and a trailing
 * icon, and animates it in or out as enabled changes. The theme's surface and highlight colors
 * feed a remembered inner-shadow style, which is applied with the caller's InnerShadowState only
 * when DesignFlags.innerShadows is on. When the flag is off, the card gets a 95%-opaque background
 * and no inner shadow. The modifier chain applies outer top spacing, the drop shadow, the rounded
 * background and the clip before the click, the inner padding and the merged semantics, so the
 * later steps sit inside the rounded shape.
 */
package feedback

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import app.ui.dimens11.Dimens
import features.DesignFlags
import images.RemoteImage
import innershadow.InnerShadowState
import innershadow.InnerShadowStyle
import innershadow.ShadowColor
import innershadow.innerShadow
import modifiers.clipShape
import palette.cardSurface
import shadow.drawColoredShadow
import app.theme.shape.RoundedCornerShapes
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalSubtitleTypography
import app.compose.screen.ThemeLocals.LocalTypography
import widgets.Gap

@Composable
fun ActionCard(
    modifier: Modifier,
    title: String?,
    body: String,
    imageUrl: String,
    enabled: Boolean,
    shadow: InnerShadowState,
    onClick: () -> Unit
) {
    val cardSurface = LocalAppColors.current.cardSurface
    val highlight = LocalAppColors.current.innerShadowHighlight
    // Keyed on both colors, so the style object is rebuilt only when the theme changes them, not
    // on every recomposition.
    val innerShadowStyle = remember(cardSurface, highlight) {
        InnerShadowStyle(
            color = ShadowColor(cardSurface),
            blur = Dimens.innerShadowBlur,
            highlight = ShadowColor(highlight)
        )
    }
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier.fillMaxWidth()
    ) {
        // With inner shadows on, the card uses the solid surface color and draws the shadow inside its shape
        val background = if (DesignFlags.innerShadows) {
            cardSurface
        } else {
            // Alpha 0.95 keeps the card 95% opaque, so a little of what lies behind it shows
            // through.
            LocalAppColors.current.cardBackground.copy(alpha = 0.95f)
        }
        val shaped = Modifier
            .fillMaxWidth()
            .padding(top = Dimens.topSpacing)
            .drawColoredShadow(
                color = LocalAppColors.current.shadow,
                radius = Dimens.shadowRadius,
                offsetY = Dimens.shadowOffsetY,
                alpha = 0.05f, // 5%
                shape = RoundedCornerShapes.card,
            )
            .background(
                color = background,
                shape = LocalAppShapes.current.rounded
            )
            .clipShape(LocalAppShapes.current.rounded)
        // clickable comes before the inner padding, so the padded area also takes taps. The empty
        // semantics block with mergeDescendants makes accessibility treat the image, the texts and
        // the icon as one node.
        Row(
            modifier = (if (DesignFlags.innerShadows) shaped.innerShadow(shadow, innerShadowStyle) else shaped)
                .clickable(onClick = onClick)
                .padding(Dimens.cardPadding)
                .semantics(mergeDescendants = true) {},
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(
                Modifier.size(Dimens.cardImageSize),
                imageUrl,
                contentScale = ContentScale.Crop
            )
            Gap(Modifier.width(Dimens.cardImageSpacing))
            // weight(1f) gives the text the width left between the image and the icon, so long
            // text ellipsizes instead of pushing the icon out.
            Column(modifier = Modifier.weight(1f)) {
                if (!title.isNullOrBlank()) {
                    Text(
                        text = title,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        color = LocalAppColors.current.content,
                        style = LocalSubtitleTypography.current.body,
                    )
                }
                // The body gets one line under a title and two without one. For example, the title
                // "Tips" gives two lines in all, and a null or blank title lets the body use up to
                // two, so the card height stays about the same either way.
                Text(
                    text = body,
                    maxLines = if (!title.isNullOrBlank()) 1 else 2,
                    overflow = TextOverflow.Ellipsis,
                    color = LocalAppColors.current.content,
                    style = LocalTypography.current.body,
                )
            }
            Gap(Modifier.width(Dimens.cardIconSpacing))
            // There is no content description, because the row's merged semantics already describe
            // the card.
            Icon(
                painter = painterResource(2131231266),
                contentDescription = null,
                modifier = Modifier.size(Dimens.cardIconSize),
                tint = LocalAppColors.current.content
            )
        }
    }
}
