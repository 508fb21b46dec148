package app.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp

/** A dropdown menu over the full width that draws each item of [list] with [itemContent]; closing it calls [onCloseAction]. */
@Composable
fun <T> showDropdownMenu(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    list: List<T>,
    onCloseAction: () -> Unit,
    offsetY: Dp = 0.dp,
    itemContent: @Composable (T) -> Unit,
) {
    DropdownMenu(
        expanded = expanded,
        onDismissRequest = onCloseAction,
        modifier = modifier.fillMaxWidth(),
        offset = DpOffset(0.dp, offsetY),
    ) {
        list.forEach { itemContent(it) }
    }
}
