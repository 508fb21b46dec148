/*
 * Blocks all pointer input by consuming every change of every event in the Initial pass, before
 * other handlers see them. The loop has no exit of its own and runs until its scope is cancelled.
 */
package app.pair

import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

object GesturesDisabledHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() =
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { change ->
                    change.consume()
                }
            }
        }
}
