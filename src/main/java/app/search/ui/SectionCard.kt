/*
 * Draws a fixed-height, clickable card. The left 35% of the row holds a network image and the
 * right 65% holds a column: a header at the top and a count row pushed to the bottom by a weighted
 * spacer. Colors, shapes and typography come from theme composition locals. A single click runs
 * two caller callbacks in a fixed order: `onAction(index, title)` first, then `itemContent(index,
 * title, position)`.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.R
import app.search.dimens.SearchDimens
import colors.AppColors
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalShapes
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.dimens11.Dimens
import app.ui.draw.clipShape
import app.ui.header.SectionCardHeader
import app.ui.image.NetworkImage
import app.ui.modifier.clickableSingle

// function: SectionCardContent
@Composable
fun SectionCardContent(
    modifier: Modifier,
    index: Int,
    subtitle: String,
    title: String,
    actionLabel: String,
    count: Int,
    onAction: (Int, String) -> Unit,
    itemContent: (Int, String, Int) -> Unit,
    position: Int,
) {
    val colors: AppColors = LocalAppColors.current
    val shapes = LocalShapes.current

    // Keyed on every value the lambda captures, so `clickableSingle` gets the same lambda instance
    // across recompositions until one of the five changes. Without the keys, a new `index` or
    // `position` would still report the old values.
    val onClick: () -> Unit = remember(onAction, index, title, itemContent, position) {
        {
            onAction(index, title)
            itemContent(index, title, position)
        }
    }

    // The caller's modifier is chained first and the card's own background, size, clip and click
    // modifiers come after it. Whatever the caller sets, such as outer padding, therefore applies
    // outside the card shape.
    Row(
        modifier = modifier.then(
            Modifier
                .background(colors.cardBackground, shapes.medium)
                .fillMaxWidth(1f)
                .height(SearchDimens.sectionCardHeight)
                .clipShape(shapes.medium)
                .clickableSingle(onClick = onClick)
        )
    ) {
        // `subtitle` is the first argument to `NetworkImage`, beside a drawable resource. The
        // weights split the row width, so on a 360dp-wide card the image gets 126dp and the column
        // 234dp.
        NetworkImage(
            subtitle,
            Modifier.weight(0.35f).fillMaxHeight(1f),
            painterResource(R.drawable.ic_gresource_4866)
        )

        Column(
            modifier = Modifier
                .padding(Dimens.sizeSixteen)
                .weight(0.65f)
                .wrapContentHeight(),
            verticalArrangement = Arrangement.spacedBy(Dimens.sizeSixteen),
            horizontalAlignment = Alignment.Start
        ) {
            SectionCardHeader(title, actionLabel)

            // Takes all height the header does not use inside the fixed card height, so the count
            // row always sits at the bottom.
            Spacer(modifier = Modifier.weight(1f))

            Row(
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The empty content description leaves the icon unannounced; the count text next
                // to it carries the meaning.
                Icon(
                    painter = painterResource(R.drawable.ic_gresource_4353),
                    contentDescription = "",
                    modifier = Modifier.size(Dimens.sizeSixteen),
                    tint = colors.textSecondary
                )
                val typography = LocalTypography.current
                // `count` is the format argument of the plural-free string resource, so it is
                // formatted into the resource's text.
                Text(
                    text = stringResource(R.string.search_section_count, count),
                    color = colors.textSecondary,
                    style = typography.labelMedium
                )
            }
        }
    }
}
