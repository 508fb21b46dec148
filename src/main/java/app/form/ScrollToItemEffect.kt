/*
 * Only when the form's selected page index equals index, calls onScrolling and then jumps the list
 * to its first item.
 */
package app.form

import androidx.compose.foundation.lazy.LazyListState
import app.form.state.FormState

suspend fun ScrollToItemEffect(
    listState: FormState,
    index: Int,
    onScrolling: () -> Unit,
    scrollState: LazyListState
) {
    if (listState.pageSelectedIndex == index) {
        onScrolling()
        scrollState.scrollToItem(0, 0)
    }
}
