/*
 * Builds a titled section: a header row above a body that is either a shimmer placeholder or a
 * lazy list. TitledSection turns a title and a list of items into header and list content, then
 * hands them to WeightedPanelRow, which does all of the layout. The showSkeleton flag picks one
 * body, and the other is not composed.
 */
package app.ui.components4

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.ui.dimens11.Dimens
import shimmer.shimmer

@Composable
fun WeightedPanelRow(
    modifier: Modifier,
    headerRowModifier: Modifier,
    leading: @Composable () -> Unit,
    trailing: (@Composable BoxScope.() -> Unit)?,
    contentWeight: Boolean,
    titleTopGap: Dp,
    contentTopGap: Dp,
    contentPadding: PaddingValues,
    showSkeleton: Boolean,
    skeletonImageRatio: Dp,
    skeletonCornerRadius: Dp,
    content: LazyListScope.() -> Unit
) {
    // The leading slot fills the header unless trailing content shares it.
    val leadingWeight = if (trailing == null) 1f else 0.6f
    // The spacedBy gap falls between this column's only two children, the header row and the body
    // column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(titleTopGap)
    ) {
        Row(
            modifier = headerRowModifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier.weight(leadingWeight),
                contentAlignment = Alignment.CenterStart
            ) {
                leading()
            }

            if (trailing != null) {
                // Trailing takes the rest of the row, so with trailing present the header splits
                // 60 to 40, since 1 minus 0.6 leaves 0.4 for this box.
                Box(modifier = Modifier.weight(1f - leadingWeight)) {
                    trailing()
                }
            }
        }
        Column {
            // While the skeleton shows, content is never invoked, so no list items are built.
            if (showSkeleton) {
                // skeletonCornerRadius is applied as padding around the shimmer, and
                // skeletonImageRatio is passed as its primaryAlpha.
                shimmer(
                    modifier = Modifier.padding(skeletonCornerRadius),
                    primaryAlpha = skeletonImageRatio,
                )
            } else {
                // When contentWeight is true the list is laid out in reverse, so the first item
                // sits at the bottom and the list starts scrolled to it.
                LazyColumn(
                    contentPadding = contentPadding,
                    reverseLayout = contentWeight,
                    verticalArrangement = Arrangement.spacedBy(contentTopGap),
                ) {
                    content()
                }
            }
        }
    }
}

@Composable
fun <T> TitledSection(
    modifier: Modifier = Modifier,
    title: String,
    headerRowModifier: Modifier,
    titleStyle: TextStyle,
    trailingContent: (@Composable BoxScope.() -> Unit)? = null,
    titleTopGap: Dp = Dimens.sizeEight,
    contentPadding: PaddingValues,
    contentTopGap: Dp = Dimens.sizeSixteen,
    contentWeight: Boolean = false,
    showSkeleton: Boolean = false,
    skeletonImageRatio: Dp = Dimens.spacingNone,
    skeletonCornerRadius: Dp = Dimens.spacingNone,
    items: List<T>,
    content: @Composable LazyItemScope.(T) -> Unit,
) {
    // The title becomes the leading Text, and each element of items becomes one lazy item drawn by
    // content; an empty list yields an empty body under the header.
    WeightedPanelRow(
        modifier = modifier,
        headerRowModifier = headerRowModifier,
        leading = {
            androidx.compose.material.Text(
                text = title,
                style = titleStyle
            )
        },
        trailing = trailingContent,
        contentWeight = contentWeight,
        titleTopGap = titleTopGap,
        contentTopGap = contentTopGap,
        contentPadding = contentPadding,
        showSkeleton = showSkeleton,
        skeletonImageRatio = skeletonImageRatio,
        skeletonCornerRadius = skeletonCornerRadius,
        content = {
            items(items) { item -> content(item) }
        }
    )
}
