/*
 * Shows the session steps as a full-width LazyRow whose items come from ItemsLazyRowContent in its
 * session-row mode, with the row moved only through the supplied listState.
 */
package app.lorralia.visualsignals

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.lorralia.session2.SessionStep

@Composable
fun BoxWithConstraintsScope.ConstraintsContent(
    listState: LazyListState,
    sessionItems: List<SessionStep>,
    selectedIndex: Int
) {
    val boxScope = this
    // Keyed on the steps, the box scope and the selected index, so a new selection rebuilds the
    // content and the highlighted tab follows it.
    val content = remember(sessionItems, boxScope, selectedIndex) {
        ItemsLazyRowContent(
            selectedIndex,
            sessionItems,
            boxScope
        )
    }
    // User scrolling is off, so only code that drives listState, such as LorraLiaSessionTabEffect,
    // moves the row.
    LazyRow(
        state = listState,
        modifier = Modifier.fillMaxWidth(),
        userScrollEnabled = false,
        content = { content(this) }
    )
}
