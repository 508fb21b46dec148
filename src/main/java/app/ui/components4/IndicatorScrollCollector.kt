/*
 * Receives each thumb offset and decides when to publish the page. Offsets from 0 up to the
 * threshold stop early; any other offset, negative ones included, publishes currentValue, but only
 * while an animation is running.
 */
package app.ui.components4

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.FlowCollector

@ExperimentalFoundationApi
class IndicatorScrollCollector(
    private val indicatorThreshold: Float,
    private val pageState: MutableIntState,
    private val indexState: AnchoredDraggableState<Int>,
    private val onPageChange: ((Int) -> Unit)?,
    private val isScrolling: State<Boolean>
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        val offset = value
        // Offsets inside the threshold range are ignored
        if (offset in 0f..indicatorThreshold) return
        // Example: with a threshold of 0.5 and an offset of 150 during a settle, the state's
        // currentValue goes into pageState and then to onPageChange.
        if (isScrolling.value) {
            pageState.intValue = indexState.currentValue
            onPageChange?.invoke(indexState.currentValue)
        }
    }
}
