/*
 * Suspends until cancelled, collecting the state's offset through snapshotFlow, which emits only
 * when the value changes, and hands each value to an IndicatorScrollCollector.
 */
package app.ui.components4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

@ExperimentalFoundationApi
suspend fun IndicatorScrollEffect(
    indicatorThreshold: Float,
    pageState: MutableIntState,
    indexState: AnchoredDraggableState<Int>,
    onPageChange: ((Int) -> Unit)?,
    isScrolling: State<Boolean>
) {
    snapshotFlow { indexState.offset }.collect(
        IndicatorScrollCollector(
            indicatorThreshold,
            pageState,
            indexState,
            onPageChange,
            isScrolling
        )
    )
}
