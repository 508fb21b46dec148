/*
 * Shows a home list item's tab header: a separator when it is the first item, or otherwise the tab
 * pager inside a SwitchRow that follows isExpanded.
 */
package app.home.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.calendar.SwitchRow
import app.sections.HomeTabData
import app.ui.components4.IndicatorSeparator

@Composable
fun HomeTabsPager(isFirstItem: Boolean, isExpanded: Boolean, isFullscreenVisible: Boolean, currentPage: Int, homeTabDataList: List<HomeTabData>, backgroundActiveColor: Color, onDragPageChanged: (Int) -> Unit) {
    // A plain Modifier adds no background, so the active color appears only while fullscreen is
    // visible.
    val backgroundModifier = if (isFullscreenVisible) {
        Modifier.background(color = backgroundActiveColor)
    } else {
        Modifier
    }

    Column(
        modifier = backgroundModifier,
    ) {
        // The first item shows only the separator and never the pager.
        if (isFirstItem) {
            IndicatorSeparator()
        } else {
            SwitchRow(isExpanded) {
                HomeTabsContent(homeTabDataList, isFullscreenVisible, currentPage, onDragPageChanged)
            }
        }
    }
}
