package elevation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The elevation of a header over a list: [elevation] once the list is scrolled from its top, none at the top. */
fun scrollElevation(listState: LazyListState, elevation: Dp): Dp =
    if (listState.firstVisibleItemIndex > 0 || listState.firstVisibleItemScrollOffset > 0) elevation else 0.dp
