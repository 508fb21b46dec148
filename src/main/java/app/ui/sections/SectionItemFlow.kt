/*
 * Lays out a section's topic items as clickable chips in a grid that scrolls sideways, reporting
 * each tap with the section name and the tapped item.
 */
package app.ui.sections

import academy3.AcademyAllTopicsItem
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import app.compose.chip.ClickableItem

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SectionItemFlow(
    sectionName: String,
    items: List<AcademyAllTopicsItem>,
    onItemClick: (String, AcademyAllTopicsItem) -> Unit
) {
    // horizontalScroll gives the FlowRow unbounded width, so rows wrap only at the six-item limit,
    // not at screen width.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = Dimens.contentPadding)
    ) {
        // At most 24 items, six per row, in a horizontally scrolling grid.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            maxItemsInEachRow = 6
        ) {
            // Items past the 24th are dropped. For example, 10 items give rows of 6 and 4, and an
            // empty list shows only the padding.
            for (item in items.take(24)) {
                ClickableItem(
                    Modifier,
                    item.title,
                    item.iconUrl,
                    remember(onItemClick, sectionName, item) { { onItemClick(sectionName, item) } }
                )
            }
        }
    }
}
