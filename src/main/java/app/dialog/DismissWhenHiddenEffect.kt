package app.dialog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager


suspend fun dismissWhenHiddenEffect(
    listState: LazyListState,
    sheetState: FocusManager
) {
    // sheetState.y(false) is called only when listState.i.b() is true. Otherwise this does
    // nothing.
    if (listState.isScrollInProgress) {
        sheetState.clearFocus(false)
    }
}
