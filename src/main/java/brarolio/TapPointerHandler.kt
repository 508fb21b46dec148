package brarolio

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.form.DispatchFunction1
import app.inappmessage.LambdaWrapper
import p0.L_2

/**
 * The two wrapped callbacks share offsetState and onDragEnd. onDragStart is passed in both the
 * third and fourth argument slots.
 */
internal class TapPointerHandler(
    private val onDragStart: () -> Unit,
    private val offsetState: MutableState<Offset?>,
    private val onDragEnd: () -> Unit
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        L_2.d(
            this,
            DispatchFunction1(7, offsetState, onDragEnd),
            onDragStart,
            onDragStart,
            LambdaWrapper(5, offsetState, onDragEnd)
        )
    }
}
