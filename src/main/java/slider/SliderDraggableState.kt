/*
 * Implements DraggableState: each drag wraps its block in a SliderDragCoroutine, which serializes
 * it through dragMutex and flags isDragging. Deltas from drag blocks and from dispatchRawDelta
 * both go through dragDeltaListener to the SliderFractionUpdater held in config.
 */
package slider

import androidx.compose.foundation.MutatorMutex
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.coroutineScope

internal class SliderDraggableState(val config: SliderFractionUpdater) : DraggableState {
    val isDragging: MutableState<Boolean> = mutableStateOf(value = false)
    val dragDeltaListener = DragDeltaListener(state = this)
    val dragMutex: MutatorMutex = MutatorMutex()

    override suspend fun drag(dragPriority: MutatePriority, block: suspend DragScope.() -> Unit) {
        // drag returns only after the mutex-guarded block and anything it launched have finished.
        coroutineScope {
            SliderDragCoroutine(
                state = this@SliderDraggableState,
                priority = dragPriority,
                block = block
            ).invokeSuspend()
        }
    }

    /**
     * Raw deltas skip the mutex and leave isDragging unchanged.
     */
    override fun dispatchRawDelta(delta: Float) {
        dragDeltaListener.dragBy(pixels = delta)
    }
}
