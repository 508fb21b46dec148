/*
 * Renders a two-tab draggable pager indicator from the first two entries of homeTabDataList. Each
 * tab's key picks both its test tag and its icons, and its title is resolved through
 * getStringResource; page changes are forwarded to onDragPageChanged.
 */
package app.home.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.sections.HomeTabData
import app.ui.components4.DraggablePagerIndicator
import app.ui.dimens11.Dimens
import app.referral.ui.getStringResource
import app.ui.util.getBodyOrMindIcons

@Composable
fun AnimatedVisibilityScope.HomeTabsContent(homeTabDataList: List<HomeTabData>, isExpanded: Boolean, currentPage: Int, onDragPageChanged: (Int) -> Unit) {
    // getOrNull tolerates lists shorter than two; a missing tab yields a null test tag and empty
    // strings for its title and icon lookups.
    val leftHomeTab = homeTabDataList.getOrNull(0)
    val rightHomeTab = homeTabDataList.getOrNull(1)
    // Bottom padding is 12 when isExpanded is true and 16 otherwise; the other three sides are
    // always 16.
    val bottomPadding = if(isExpanded) Dimens.sizeTwelve else Dimens.sizeSixteen
    val padding = PaddingValues(start = Dimens.sizeSixteen, top = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = bottomPadding)

    // Only the keys "body" and "mind" map to test tags; any other key, or a missing tab, gives
    // null.
    val leftTabKey = when (leftHomeTab?.key) {
        "body" -> "home_sub_tab_body"
        "mind" -> "home_sub_tab_mind"
        else -> null
    }

    val rightTabKey = when (rightHomeTab?.key) {
        "body" -> "home_sub_tab_body"
        "mind" -> "home_sub_tab_mind"
        else -> null
    }

    // currentPage only sets the initial page; later page changes are reported through
    // onPageChange.
    DraggablePagerIndicator(
        firstItemTestTag = leftTabKey,
        lastItemTestTag = rightTabKey,
        contentPadding = padding,
        initialPage = currentPage,
        indicatorFirstItemName = getStringResource(leftHomeTab?.title ?: ""),
        indicatorLastItemName = getStringResource(rightHomeTab?.title ?: ""),
        firstItemIcons = getBodyOrMindIcons(leftHomeTab?.key ?: ""),
        lastItemIcons = getBodyOrMindIcons(rightHomeTab?.key ?: ""),
        onPageChange = onDragPageChanged
    )
}
