/*
 * Builds the session screen's list and its parts in Compose. ExerciseSetsList hosts a LazyColumn
 * whose items come from SessionPickerLazyColumnContent. SessionSummary, SetsOrPlaceholder,
 * SectionTitle, SkeletonLoader and EmptyStateMessage draw headings, chips, shimmer placeholders
 * and an icon-with-text row. Colors, shapes and type styles are read from ThemeLocals composition
 * locals, and sizes come from Dimens and SessionSizes. A single hasWarnings flag switches the
 * summary between real chips and shimmer placeholders.
 */
package app.session.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.talratix.guarda.common.ui.components.shimmereffect.SkeletonListOrientation
import app.ui.dimens11.Dimens
import exercise.results.UpcomingSessionDetails
import app.referral.ui.getStringResource
import shimmer.shimmer
import shimmer.SkeletonList
import sizes.SessionSizes
import app.compose.screen.ThemeLocals

/**
 * Scroll position lives in the lazyListState the caller owns, so it is kept across recompositions;
 * onExerciseSetExpand reaches the content as onRetry, and onStartGoSessionClick reaches it as
 * onViewAll.
 */
@Composable
fun ExerciseSetsList(
    showSkeleton: Boolean,
    contentPadding: PaddingValues,
    details: UpcomingSessionDetails?,
    onExerciseSetExpand: () -> Unit,
    lazyListState: LazyListState,
    showHeader: Boolean,
    onStartGoSessionClick: () -> Unit
) {
    // Puts sizeSixteen between consecutive items; contentPadding separately pads the edges of the
    // whole list.
    val spacingArrangement = Arrangement.spacedBy(Dimens.sizeSixteen)
    // Keeps the same content lambda across recompositions until one of these five keys changes; if
    // a caller passes new lambda instances on each recomposition, the content is rebuilt every
    // time.
    val contentComposable = remember(
        showSkeleton, details, showHeader, onStartGoSessionClick, onExerciseSetExpand
    ) {
        SessionPickerLazyColumnContent(
            showSkeleton = showSkeleton,
            sessionsData = details,
            showHeader = showHeader,
            onRetry = onExerciseSetExpand,
            onViewAll = onStartGoSessionClick,
        )
    }

    LazyColumn(
        state = lazyListState,
        contentPadding = contentPadding,
        verticalArrangement = spacingArrangement,
        content = contentComposable
    )
}

/**
 * Chip showing the text looked up for [title].
 */
@Composable
fun SectionTitle(
    title: String
) {
    Column {
        // Modifier order matters here. The outer end padding spaces neighbouring chips and stays
        // unfilled. The background is drawn next, and the inner padding lies inside that fill, so
        // each chip is the text plus sizeSixteen on each side and sizeFour above and below.
        Text(
            text = getStringResource(title),
            modifier = Modifier
                .padding(end = Dimens.sizeTwelve)
                .background(
                    color = ThemeLocals.LocalAppColors.current.dimmedColor,
                    shape = ThemeLocals.LocalAppShapes.current.chipShape
                )
                .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeFour),
            color = ThemeLocals.LocalAppColors.current.textColor,
            style = ThemeLocals.LocalTypography.current.label
        )
        // Each chip carries its own sizeTwelve bottom gap, and that gap separates rows when the
        // FlowRow wraps.
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
    }
}

/**
 * Chips for the items, or a skeleton placeholder while loading.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SetsOrPlaceholder(hasWarnings: Boolean, items: List<String>) {
    Column {
        // When hasWarnings is true, the items are ignored and three shimmer boxes are shown
        // instead.
        if (hasWarnings) {
            SkeletonLoader()
        } else {
            FlowRow(modifier = Modifier.fillMaxWidth()) {
                // FlowRow moves chips onto a new line once the row width is used up; an empty list
                // renders nothing.
                items.forEach { item ->
                    SectionTitle(title = item)
                }
            }
        }
    }
}

/**
 * Horizontal skeleton placeholder for the chips.
 */
@Composable
fun SkeletonLoader() {
    // The placeholder count is fixed at three, whatever the number of items shown later.
    SkeletonList(
        itemCount = 3,
        orientation = SkeletonListOrientation.HORIZONTAL,
    ) {
        // The Box has no content, so padding alone sets its size: the shimmer covers 2×sizeSixteen
        // by 2×sizeFour, and the trailing sizeTwelve stays clear, matching SectionTitle's spacing.
        Box(
            modifier = Modifier
                .padding(end = Dimens.sizeTwelve)
                .shimmer(true, ThemeLocals.LocalAppShapes.current.chipShape)
                .padding(horizontal = Dimens.sizeSixteen, vertical = Dimens.sizeFour)
        )
    }
}

/**
 * Shows a heading above the chip section; one hasWarnings flag both shimmers the heading and swaps
 * the chips for SkeletonLoader, so the two stay in step.
 */
@Composable
fun SessionSummary(hasWarnings: Boolean, items: List<String>) {
    Column {
        Spacer(modifier = Modifier.height(Dimens.spacingTinyAlias))
        // The heading comes from a fixed string resource; shimmer covers it with placeholderShape
        // only when hasWarnings is true.
        Text(
            text = stringResource(id = 2131969177),
            modifier = Modifier.shimmer(hasWarnings, ThemeLocals.LocalAppShapes.current.placeholderShape),
            color = ThemeLocals.LocalAppColors.current.textColor,
            style = ThemeLocals.LocalTypographyVariant.current.heading
        )
        Spacer(modifier = Modifier.height(Dimens.sizeTwelve))
        SetsOrPlaceholder(hasWarnings = hasWarnings, items = items)
    }
}

/**
 * Lays out an icon in a fixed-size tinted container on the left, with a title over a description
 * on the right.
 */
@Composable
fun EmptyStateMessage(iconRes: Int, title: String, description: String) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // iconContainerSize sets the tinted box and iconSize the centred image inside it, so the
        // difference shows as a margin around the icon.
        Box(
            modifier = Modifier
                .size(SessionSizes.iconContainerSize)
                .background(
                    ThemeLocals.LocalAppColors.current.iconBackgroundColor,
                    ThemeLocals.LocalAppShapes.current.iconShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(SessionSizes.iconSize)
            )
        }
        Spacer(modifier = Modifier.width(Dimens.sizeSixteen))
        Column {
            Text(
                text = title,
                color = ThemeLocals.LocalAppColors.current.textColor,
                style = ThemeLocals.LocalTypography.current.label
            )
            // Capped at two lines with an ellipsis, so a long description cannot make the row
            // taller than that.
            Text(
                text = description,
                color = ThemeLocals.LocalAppColors.current.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = ThemeLocals.LocalTypographyVariant.current.body
            )
        }
    }
}
