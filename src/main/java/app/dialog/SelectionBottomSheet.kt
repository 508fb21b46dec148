/*
 * Wraps a selectable list in a bottom sheet that shows a drag handle and skips its partially
 * expanded state. Visibility follows openDialog, and the list arguments are forwarded unchanged to
 * ComposableScreens as the sheet's content.
 */
package app.dialog

import androidx.compose.runtime.Composable
import app.ui.aggregation.ComposableScreens
import obvera.Modifier2

@Composable
fun SelectionBottomSheet(
    modifier: Modifier2 = Modifier2,
    size: Int,
    list: List<*>,
    clickedItem: Any?,
    itemToString: (Any?) -> String,
    openDialog: Boolean,
    onSelectedItem: (Any?) -> Unit,
    enabled: Boolean = false,
    leadingIcon: (Any?) -> Any? = { _ -> null },
    onBottomSheetClosed: () -> Unit
) {
    BottomSheet(
        isVisible = openDialog,
        showDragHandle = true,
        skipPartiallyExpanded = true,
        onBottomSheetClosed = onBottomSheetClosed
    ) {
        // The same close callback goes to both the sheet and this content, and enabled stays false
        // unless the caller passes true.
        ComposableScreens(
            modifier = modifier,
            size = size,
            list = list,
            clickedItem = clickedItem,
            itemToString = itemToString,
            leadingIcon = leadingIcon,
            onBottomSheetClosed = onBottomSheetClosed,
            onSelect = onSelectedItem,
            enabled = enabled
        )
    }
}
