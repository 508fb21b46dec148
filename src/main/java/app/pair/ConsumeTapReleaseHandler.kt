/*
 * Watches every pointer event in the Initial pass and records each one in the caller's list until
 * a release arrives. On a release with no move recorded before it, it consumes the release's
 * changes, so handlers in later passes see them as consumed, and then calls onTap. The list is
 * cleared on every release, tap or not.
 */
package app.pair

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class ConsumeTapReleaseHandler(
    private val pointers: MutableList<PointerEvent>,
    private val onTap: () -> Unit
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() = awaitPointerEventScope {
        while (true) {
            val pointerEvent = awaitPointerEvent(PointerEventPass.Initial)
            pointers.add(pointerEvent)
            if (pointerEvent.type == PointerEventType.Release) {
                // A release counts as a tap only when no move came before it
                if (pointers.isEmpty() || !pointers.any { event ->
                        event.type == PointerEventType.Move
                    }) {
                    pointerEvent.changes.forEach { pointerInputChange ->
                        pointerInputChange.consume()
                    }
                    onTap()
                }

                // Without this clear, a move from an earlier gesture would block every later tap.
                pointers.clear()
            }
        }
    }
}
