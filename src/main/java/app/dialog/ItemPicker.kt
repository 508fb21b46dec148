/*
 * Shows a scrolling list with one ItemListItemContent row per element of items, under an optional
 * title. Every row receives the same formatter, click handler and saved item.
 */
package app.dialog

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import extensions.disableSplitMotionEvents
import extensions.spacerItem

@Composable
fun <T> ItemPicker(
    modifier: Modifier,
    title: String?,
    items: List<T>,
    itemToString:  (T) -> String,
    savedStateItem: T?,
    onItemClickAction: (T) -> Unit,
    hasNextValue: Boolean = false,
) {

    LazyColumn(
        modifier = modifier.disableSplitMotionEvents(),
        contentPadding = PaddingValues(bottom = Dimens.sizeTen),
    ) {
        // When title is null, neither the title row nor its spacer is emitted, so the first item
        // sits directly at the top of the list.
        if (title != null) {
            item {
                Text(
                    text = title,
                )
            }
            spacerItem(Dimens.titleSpacing)
        }


        // Rows are keyed by position. Only the final row gets the hasNextValue flag; each row
        // gets the same savedStateItem.
        items(items.size) {
            ItemListItemContent(
                item = items[it],
                savedStateItem = savedStateItem,
                itemToString = itemToString,
                onItemClickAction = onItemClickAction,
                isLast = hasNextValue && it == items.lastIndex
            )

        }
    }
}
