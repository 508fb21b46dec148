package app.home.cards

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.sections.HomeTabData
import app.ui.components4.DraggablePagerIndicator
import app.ui.dimens11.Dimens

@Composable
fun AnimatedVisibilityScope.HomeTabsContent(homeTabDataList: List<HomeTabData>, isExpanded: Boolean, currentPage: Int, onDragPageChanged: (Int) -> Unit) {
    // Only the first two entries are used. A missing entry gives a null key and an empty title.
    val leftHomeTab = homeTabDataList.getOrNull(0)
    val rightHomeTab = homeTabDataList.getOrNull(1)
    // Expanded gives a 12 bottom inset, and collapsed gives 16.
    val bottomPadding = if(isExpanded) Dimens.sizeTwelve else Dimens.sizeSixteen
    val padding = PaddingValues(start = Dimens.sizeSixteen, top = Dimens.sizeSixteen, end = Dimens.sizeSixteen, bottom = bottomPadding)

    // Keys other than "body" and "mind" leave the tab key null.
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

    DraggablePagerIndicator(
        leftTab = leftTabKey,
        rightTab = rightTabKey,
        padding = padding,
        selectedIndex = currentPage,
        leftTabName = (leftHomeTab?.title ?: "").getStringResource(),
        rightTabName = (rightHomeTab?.title ?: "").getStringResource(),
        leftTabIcon = leftHomeTab?.key.getBodyOrMindIcons(),
        rightTabIcon = rightHomeTab?.key.getBodyOrMindIcons(),
        onPageSelected = onDragPageChanged
    )
}
