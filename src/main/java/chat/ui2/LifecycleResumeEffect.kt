/*
 * Reports the settled list index to onIndexChanged while a lifecycle condition holds. The owner's
 * lifecycle, RESUMED and a block running ScrollStateCollector are passed to H_2.a. The collector
 * receives Triples of index, scrolling flag and item count.
 */
package chat.ui2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import login.clientselection.ClientSelectionLambda

/**
 * While the lifecycle is resumed, reports the observed index whenever the list is not
 * scrolling and has items. Does nothing if [visibleState] is false.
 */
suspend fun LifecycleResumeEffect(
    visibleState: MutableState<Boolean>,
    lifecycleOwner: androidx.lifecycle.t_2,
    lazyListState: LazyListState,
    onIndexChanged: (Int) -> Unit
) {
    // visibleState is read only once, on entry, so a later change neither starts nor stops
    // collection.
    if (!visibleState.value) {
        return
    }
    val lifecycle = lifecycleOwner.lifecycle
    val state = Lifecycle.State.RESUMED
    androidx.lifecycle.H_2.a(
        lifecycle,
        state
    ) {
        ScrollStateCollector(lazyListState, onIndexChanged)
    }
}

private suspend fun ScrollStateCollector(
    lazyListState: LazyListState,
    onIndexChanged: (Int) -> Unit
) {
    work.unfinished.S_2.m(
        Al.a_2.q(ClientSelectionLambda(lazyListState, 3))
    ).collect { value ->
        val triple = value as Triple<*, *, *>
        val index = triple.first as Int?
        val isScrolling = triple.second as Boolean
        val itemCount = (triple.third as Number).toInt()
        // For example, (7, false, 20) reports 7, while (7, true, 20), (null, false, 20) and (7,
        // false, 0) report nothing. Repeated values are not filtered here.
        if (!isScrolling && index != null && itemCount > 0) {
            onIndexChanged(index)
        }
    }
}
