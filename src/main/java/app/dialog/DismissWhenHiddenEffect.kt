package app.dialog

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.focus.FocusManager


suspend fun dismissWhenHiddenEffect(
    listState: LazyListState,
    focusManager: FocusManager
) {
    // focusManager.clearFocus(false) is called only while the list scrolls. Otherwise this does
    // nothing.
    if (listState.isScrollInProgress) {
        focusManager.clearFocus(false)
    }
}
