/*
 * Draws a clickable summary card with an icon box on the left, which can show a network image,
 * then a title with an optional subtitle, and a trailing icon when enabled. The row measures its
 * own height after layout and stores it in rowHeight. IconWithLabel is then given that height, so
 * the icon box spans the card; this needs a recomposition after the first measure, when rowHeight
 * is still 0. Selection wraps the card in a primary-colour shadow. The enabled flag is passed to
 * appClickable with onAction and also decides whether the trailing icon appears.
 */
package app.mindfulness.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import app.mindfulness.dimens.CardDimens
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppShapes
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.theme.shapes.CardShadowShape
import spacing.Spacing
import app.ui.image.NetworkImage
import app.ui.modifier.coloredShadow
import app.util.appClickable

@Composable
fun ShowSummaryCard(
    title: String,
    subtitle: String? = null,
    container: Color = LocalAppColors.current.surface,
    enabled: Boolean = true,
    caption: String? = null,
    iconRes: Int,
    imageUrl: String? = null,
    iconBackground: Color = LocalAppColors.current.surfaceVariant,
    tint: Color = LocalAppColors.current.primary,
    overlayColor: Color? = null,
    isSelected: Boolean = false,
    onAction: () -> Unit
) {
    // The height is kept in pixels. Because it starts at 0, the icon box has zero height in the
    // first frame until onSizeChanged writes the real value and the card recomposes.
    var rowHeight by remember { mutableIntStateOf(0) }

    // Unselected cards start from the bare Modifier, so the shadow is the only difference
    // selection makes to the card's look.
    val cardModifier = if (isSelected) {
        Modifier.coloredShadow(
            LocalAppColors.current.primary,
            0.05f,
            CardShadowShape,
            CardDimens.shadowBlur,
            CardDimens.shadowOffsetY
        )
    } else {
        Modifier
    }

    // Modifier order decides what each step covers. The first clip and the background shape the
    // outer card. The click area covers the content padding. The later rounded clip and end
    // padding apply only to the inner content.
    Row(
        modifier = cardModifier
            .clip(LocalAppShapes.current.medium)
            .background(container, RectangleShape)
            .heightIn(min = CardDimens.minHeight)
            .appClickable(enabled, false, onAction)
            .padding(CardDimens.contentPadding)
            .clip(RoundedCornerShape(CardDimens.cornerRadius))
            .padding(end = Spacing.medium)
            // The icon box takes the measured height of the whole row.
            .onSizeChanged { rowHeight = it.height }
    ) {
        // The pixel height is converted to Dp using the current density. For example, 300 px at
        // density 2.0 gives 150 dp.
        IconWithLabel(
            iconRes = iconRes,
            imageUrl = imageUrl,
            backgroundColor = iconBackground,
            iconTint = tint,
            overlayColor = overlayColor,
            modifier = Modifier.height(with(LocalDensity.current) { rowHeight.toDp() })
        )

        Column(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .weight(1f)
                .padding(vertical = Spacing.medium)
                .padding(start = Spacing.medium),
            verticalArrangement = Arrangement.spacedBy(Spacing.small),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = LocalAppColors.current.onSurface,
                style = LocalAppTypography.current.titleMedium
            )

            // caption reaches the layout only through SubtitleText, so it has no effect when
            // subtitle is null.
            if (subtitle != null)
                SubtitleText(subtitle, caption)
        }

        // The trailing icon is drawn only for enabled cards, is centred vertically and has an
        // empty content description.
        if (enabled)
            Icon(
                painter = painterResource(2131231266),
                contentDescription = "",
                modifier = Modifier
                    .size(Spacing.iconSmall)
                    .align(Alignment.CenterVertically),
                tint = LocalAppColors.current.onSurfaceVariant
            )
    }

}

/**
 * Draws a fixed-width box filled with backgroundColor, whose height comes entirely from the
 * caller's modifier. When imageUrl is set, the image fills and crops into the box. The icon is
 * always drawn last, so it sits on top of any image.
 */
@Composable
fun IconWithLabel(
    iconRes: Int,
    imageUrl: String?,
    backgroundColor: Color,
    iconTint: Color,
    overlayColor: Color?,
    modifier: Modifier
) {
    Box(
        modifier = modifier
            .width(CardDimens.iconBoxWidth)
            .background(backgroundColor, RectangleShape),
        contentAlignment = Alignment.Center
    ) {
        if (imageUrl != null) {
            NetworkImage(
                modifier = Modifier.fillMaxSize(),
                url = imageUrl,
                shape = RectangleShape,
                contentScale = ContentScale.Crop
            )
            // Box stacks its children in order, so the overlay lies over the image and under the
            // icon. With no imageUrl, no overlay is drawn even if overlayColor is given.
            if (overlayColor != null)
                Box(Modifier.fillMaxSize().background(overlayColor, RectangleShape))
        }

        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(CardDimens.iconSize),
            tint = iconTint
        )
    }
}
