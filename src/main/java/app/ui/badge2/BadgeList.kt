/*
 * Lays out a titled badge section and its loading skeleton. BadgeList wraps TitledSection with a
 * fixed height and surface background and renders each badge through BadgeCountLabel. By default
 * it puts BadgeInfoButton in the header's trailing slot. BadgeDivider repeats the same height,
 * background and padding with shimmer blocks, so swapping one for the other keeps the layout
 * stable.
 */
package app.ui.badge2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.badges3.Badge
import app.pair.onClick
import app.pair.testTagged
import app.ui.components.TitledSection
import app.ui.dimens11.Dimens
import app.ui.shimmer.ShimmerPlaceholder
import app.ui.shimmer.shimmer
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalSecondaryTypography
import app.ui.theme.LocalShimmer
import app.compose.screen.ThemeLocals.LocalTypography
import app.ui.theme.shape.BadgeDimensions

@Composable
fun BadgeList(
    modifier: Modifier = Modifier,
    title: String? = null,
    description: String? = null,
    enabled: Boolean,
    badges: List<Badge>,
    onClick: (() -> Unit)?,
    trailingContent: @Composable RowScope.() -> Unit = { BadgeInfoButton(onClick, description) },
    onShowBottomSheet: (Badge) -> Unit,
    onShowErrorToast: () -> Unit
) {
    // The header text always comes from this string resource. The title parameter is not shown as
    // a heading; it is passed to each item as its test-tag format.
    val resolvedTitle = stringResource(2131969633)
    val padding = Dimens.sectionHorizontalPadding

    val columnModifier = modifier
        .background(LocalAppColors.current.surface)
        .height(BadgeDimensions.sectionHeight)
        .padding(top = Dimens.sectionVerticalPadding, bottom = Dimens.sectionVerticalPadding)

    TitledSection(
        modifier = columnModifier,
        headerText = resolvedTitle,
        headerModifier = Modifier
            .padding(horizontal = padding)
            .shimmer(enabled, LocalShimmer.current.effect),
        headerStyle = LocalTypography.current.titleMedium,
        headerContent = trailingContent,
        horizontalPadding = padding,
        contentPadding = PaddingValues(horizontal = Dimens.itemHorizontalPadding),
        loading = enabled,
        listHeight = BadgeDimensions.badgesRowHeight,
        itemSpacing = padding,
        items = badges,
        itemContent = { index, badge ->
            BadgeCountLabel(onShowBottomSheet, title, onShowErrorToast, index, badge)
        }
    )
}

// Info Button (Trailing Content)
@Composable
fun BadgeInfoButton(
    onClick: (() -> Unit)?,
    text: String?
) {
    // A null onClick renders nothing, so the trailing slot collapses instead of showing a
    // clickable label with no action.
    if (onClick != null) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(2131968789),
                modifier = Modifier
                    .let { if (text != null) it.testTagged(text) else it }
                    .onClick(onClick = { onClick() }),
                color = LocalAppColors.current.primary,
                style = LocalSecondaryTypography.current.labelMedium
            )
        }
    }
}

// Loading placeholder for the badge list section.
@Composable
fun BadgeDivider() {
    Column(
        modifier = Modifier
            .background(LocalAppColors.current.surface)
            .height(BadgeDimensions.sectionHeight)
            .padding(top = Dimens.sectionVerticalPadding, bottom = Dimens.sectionVerticalPadding)
    ) {
        // The two placeholders stand in for the header and the badge row, using the same
        // horizontal padding and row height as BadgeList.
        ShimmerPlaceholder(
            modifier = Modifier.padding(horizontal = Dimens.sectionHorizontalPadding),
            height = BadgeDimensions.titlePlaceholderHeight
        )
        Spacer(Modifier.height(Dimens.sectionSpacing))
        ShimmerPlaceholder(
            modifier = Modifier.padding(horizontal = Dimens.sectionHorizontalPadding),
            height = BadgeDimensions.badgesRowHeight
        )
    }
}
