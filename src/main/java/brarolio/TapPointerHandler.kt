package brarolio

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * The drag's start and each move set offsetState and call onDragEnd; onDragStart is passed as both
 * the drag's end and its cancel.
 */
internal class TapPointerHandler(
    private val onDragStart: () -> Unit,
    private val offsetState: MutableState<Offset>,
    private val onDragEnd: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectDragGestures(
            { start ->
                offsetState.value = start
                onDragEnd()
            },
            onDragStart,
            onDragStart,
        ) { change, dragAmount ->
            // The drag amount is added to the stored offset, so the offset is the sum of all drags
            // so far.
            offsetState.value = offsetState.value + dragAmount
            onDragEnd()
            // Consumed after onDragEnd runs so other pointer handlers do not also act on this
            // change.
            change.consume()
        }
    }
}
