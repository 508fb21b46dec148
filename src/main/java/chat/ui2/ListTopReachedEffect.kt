package chat.ui2

import androidx.compose.runtime.State


/**
 * Calls [onScrollToTop] once the observed index settles at ten or below.
 */
suspend fun ListTopReachedEffect(
    atBottomState: State<Int?>,
    onScrollToTop: () -> Unit
) {
    work.unfinished.S_2.l(
        work.unfinished.S_2.m(
            Al.a_2.q(StateValueGetter(atBottomState, 0))
        ),
        300L
    ).collect { value ->
        val index = value as Int?
        if (index != null && index <= 10) {
            // A null index never triggers. Indices 0 through 10 do.
            onScrollToTop()
        }
    }
}
