package academy.search.ui

import kotlinx.coroutines.CoroutineScope
import y0.b_2

// Reports the state's current index to the caller.
internal fun collectSeriesId(
    onIdSelected: (Int) -> Unit,
    state: b_2
): suspend CoroutineScope.() -> Unit = {
    onIdSelected(state.r())
}
