/*
 * Shows search items as clickable rows, each with a title and description, in a lazy list. A
 * footer sits under the list. An empty-state text is added as a last list item when there is
 * nothing to show and nothing is loading. The caller holds the scroll state through listState.
 */
package othertag

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.search.SearchItemResponse
import spacing.Spacing

/**
 * The content of a topic tag: one row per item ([onItemClick] gets its id, title, position and
 * the list's size), [emptyText] when there is none, and [footer] below.
 */
@Composable
fun OtherTagList(
    modifier: Modifier?,
    items: List<SearchItemResponse>,
    isLoadingMore: Boolean,
    hasItems: Boolean,
    emptyText: String,
    listState: LazyListState,
    onItemClick: (Int, String, Int, Int) -> Unit,
    onLoadMore: () -> Unit,
    footer: @Composable () -> Unit,
) {
    // A null modifier falls back to the plain Modifier.
    Column(modifier = (modifier ?: Modifier).fillMaxWidth()) {
    // weight(1f, fill = false) lets the list take at most the height the footer leaves. A short
    // list shrinks to its content, so the footer stays visible below it.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().weight(1f, fill = false),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(Spacing.small),
    ) {
        // Each click reports the row's index and the list's current size, so tapping the third of
        // ten items gives position 2 and size 10.
        itemsIndexed(items) { index, item ->
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onItemClick(item.id, item.title, index, items.size) }
                    .padding(horizontal = Spacing.medium, vertical = Spacing.small),
            ) {
                Text(text = item.title, color = LocalAppColors.current.onSurface, style = LocalAppTypography.current.titleSmall)
                Text(text = item.description, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.bodyMedium)
            }
        }
        // This test uses the hasItems flag, not items.isEmpty(), so the caller decides when the
        // list counts as empty.
        if (!hasItems && !isLoadingMore) {
            item { Text(text = emptyText, modifier = Modifier.padding(Spacing.medium), color = LocalAppColors.current.textSecondary) }
        }
    }
    footer()
    }
}
