package search.ui

import androidx.compose.foundation.lazy.LazyListState
import flows.distinctFlow
import liststate.ListStateLambda
import snapshot.snapshotFlowOf

/** Calls [onTrigger] every time the flow derived from [listState] emits `true`. */
internal suspend fun collectListTrigger(listState: LazyListState, onTrigger: () -> Unit) {
    // distinctFlow drops repeated values, so onTrigger runs once per switch to true, not on every
    // snapshot read.
    distinctFlow(snapshotFlowOf(ListStateLambda(listState, 4))).collect { value ->
        if (value as Boolean) {
            onTrigger()
        }
    }
}
