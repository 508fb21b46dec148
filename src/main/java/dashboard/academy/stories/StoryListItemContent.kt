/*
 * Holds the shared story list and click callback so a lazy-list slot can render the row for one
 * index.
 */
package dashboard.academy.stories

import academy3.AcademyStorySectionItem

internal class StoryListItemContent(
    private val items: kotlin.collections.List<AcademyStorySectionItem>,
    private val onClick: kotlin.Function1<kotlin.Int, kotlin.Unit>
) {
    @androidx.compose.runtime.Composable
    fun Content(index: Int) {
        // The index must lie within items, or the list access throws.
        StoryListRow(modifier = null, item = items[index], onClick = onClick)
    }
}
