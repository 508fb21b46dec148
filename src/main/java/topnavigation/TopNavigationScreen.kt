/*
 * Lays out a tab screen as a full-height column and works out the top bar's elevation from a
 * list's scroll position.
 */
package topnavigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Box

/**
 * A tab's screen: [topBar] above [content], [bottomBar] below it.
 */
@Composable
fun TopNavigationScreen(
    topBar: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.fillMaxWidth()) { topBar() }
        // weight(1f) gives the content all the height left after both bars are measured, so the
        // top and bottom bars stay on screen.
        Box(modifier = Modifier.weight(1f)) { content() }
        bottomBar()
    }
}

/**
 * The elevation of the bar above [listState]'s list: raised once the list has scrolled.
 */
@Composable
fun topBarElevation(listState: LazyListState): Dp {
    // derivedStateOf recomposes readers only when scrolled flips, not on every offset change.
    // Keying remember on listState rebuilds it for a new list.
    val scrolled = remember(listState) {
        derivedStateOf { listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0 }
    }
    return if (scrolled.value) 4.dp else 0.dp
}
