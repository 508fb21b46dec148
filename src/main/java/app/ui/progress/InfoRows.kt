/*
 * Builds two card layouts on the theme's surface color with medium rounded corners. One is a
 * vertical card with an icon badge above two labeled value headers, and the other is a horizontal
 * card with an icon badge beside a title and a value. Both draw the badge through showText using
 * the shared IconSize and HalfIconSize constants. Colors, shapes and text styles are read from the
 * theme composition locals wherever they are used. SectionHeader can also be used on its own, and
 * it passes isLoading to shimmerModifier on its value row.
 */
package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalRoundedCornerShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.compose.screen.ThemeLocals.LocalTypographyTitle
import app.ui.components4.showText
import app.ui.dimens11.Dimens
import shimmer.shimmerModifier

/**
 * Width of the icon badge drawn by showText in both cards.
 */
val IconSize = 56.dp

/**
 * The icon inside the badge is half of IconSize, 28 dp.
 */
val HalfIconSize = 28.dp

/**
 * Vertical card: the icon badge, then two headers separated by sixteen dp spacers, with both
 * headers sharing one isLoading flag.
 */
@Composable
fun DualTitleSection(
    modifier: Modifier,
    isLoading: Boolean = false,
    iconSize: Int,
    iconColor: Color,
    textColor: Color,
    firstTitle: String,
    firstPair: Pair<String, String>,
    secondTitle: String,
    secondPair: Pair<String, String>
) {
    // The background is applied before the padding, so the surface color and rounded shape cover
    // the padded area. The two padding calls together give sixteen dp on every side.
    Column(modifier = modifier
        .background(LocalAppColors.current.surface, LocalRoundedCornerShapes.current.radiusM)
        .padding(horizontal = Dimens.sizeSixteen)
        .padding(top = Dimens.sizeSixteen, bottom = Dimens.sizeSixteen),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // iconSize is handed to showText as its id, while the badge and icon dimensions come from
        // the two size constants. textColor is passed as the badge background.
        showText( // Icon
            background = textColor,
            style = LocalRoundedCornerShapes.current.radiusS,
            padding = IconSize,
            id = iconSize,
            padding2 = HalfIconSize,
            iconColor = iconColor
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        // Content
        SectionHeader(
            modifier = Modifier.weight(1f),
            isLoading = isLoading,
            title = firstTitle,
            pair = firstPair
        )
        Spacer(modifier = Modifier.height(Dimens.sizeSixteen))

        // Unlike the first header, this one has no weight and keeps its natural height. The first
        // header takes the vertical space left over in the card.
        SectionHeader(
            isLoading = isLoading,
            title = secondTitle,
            pair = secondPair
        )
    }
}

/**
 * The title sits in its own column above a row that pairs the main value with a smaller trailing
 * text.
 */
@Composable
fun SectionHeader(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    title: String,
    pair: Pair<String, String>
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // Label
        Column {
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.bodyMedium
            )

            // This spacer adds a four dp gap below the title, before the value row.
            Spacer(modifier = Modifier.height(Dimens.sizeFour))
        }
        // Value
        Row(
            modifier = Modifier.shimmerModifier(isLoading),
            verticalAlignment = Alignment.Bottom
        ) {
            // The enclosing row receives shimmerModifier(isLoading), so only the value texts are
            // affected by loading and the title is not.
            Text(
                text = pair.first,
                color = LocalAppColors.current.textSecondary,
                style = LocalTypographyTitle.current.titleSmall
            )

            // The row aligns its children to the bottom, so the smaller bodySmall text sits level
            // with the bottom of the titleSmall value.
            Spacer(modifier = Modifier.width(Dimens.sizeEight))

            Text(
                text = pair.second,
                color = LocalAppColors.current.textTertiary,
                style = LocalTypography.current.bodySmall
            )

        }
    }
}


/**
 * Horizontal card with the same surface, corner radius and sixteen dp padding as DualTitleSection,
 * and its content centered vertically.
 */
@Composable
fun KeyValueRow(
    modifier: Modifier,
    title: String,
    value: String,
    iconSize: Int,
    iconColor: Color,
    textColor: Color,
) {
    Row(
        modifier = modifier
            .background(LocalAppColors.current.surface, LocalRoundedCornerShapes.current.radiusM)
            .padding(Dimens.sizeSixteen),
        verticalAlignment = Alignment.Companion.CenterVertically
    ) {
        // Icon
        showText(
            background = textColor,
            style = LocalRoundedCornerShapes.current.radiusS,
            padding = IconSize,
            id = iconSize,
            padding2 = HalfIconSize,
            iconColor = iconColor
        )
        // Inside a Row, size sets both width and height, and the width is what creates the sixteen
        // dp gap after the badge.
        Spacer(modifier = Modifier.Companion.size(Dimens.sizeSixteen))

        // spacedBy gives the same four dp title-to-value gap that SectionHeader builds with a
        // spacer.
        Column(verticalArrangement = Arrangement.spacedBy(Dimens.sizeFour)) {
            Text(
                text = title,
                color = LocalAppColors.current.textPrimary,
                style = LocalTypography.current.bodyMedium
            )

            Text(
                text = value.toString(),
                color = LocalAppColors.current.textSecondary,
                style = LocalTypographyTitle.current.titleSmall
            )
        }

    }
}
