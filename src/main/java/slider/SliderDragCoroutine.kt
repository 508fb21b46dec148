/*
 * Runs one drag block under the state's MutatorMutex at the given priority, with isDragging true
 * throughout and reset in finally even when the block is cancelled or throws.
 */
package slider

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.DragScope

internal class SliderDragCoroutine(
    val state: SliderDraggableState,
    val priority: MutatePriority,
    val block: suspend DragScope.() -> Unit
) {
    suspend fun invokeSuspend() {
        state.dragMutex.mutateWith(state.dragDeltaListener, priority) {
            state.isDragging.value = true
            try {
                block()
            } finally {
                state.isDragging.value = false
            }
        }
    }
}
