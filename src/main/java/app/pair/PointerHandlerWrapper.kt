/*
 * Adapts two callbacks into a pointer handler by passing the scope, a lambda forwarding each
 * Offset to handler, null, and a lambda calling onTap to U0_2.d.
 */
package app.pair

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import p0.U0_2

class PointerHandlerWrapper(private val onTap: () -> Unit, private val handler: (Offset) -> Unit) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = U0_2.d(
        this,
        { handler(it) },
        null,
        { onTap() }
    )
}
