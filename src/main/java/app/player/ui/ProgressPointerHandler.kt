/*
 * ProgressPointerHandler is a pointer input handler that listens for taps and reports them through
 * a ProgressGesture built from the shared pressed state and the progress callback.
 */
package app.player.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

internal class ProgressPointerHandler(
    private val pressed: MutableState<Boolean>,
    private val onProgress: (Float) -> Unit,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // This ProgressPointerHandler instance is passed as the scope, along with pressed and
        // onProgress, into the tap handler.
        detectTapGestures(onTap = ProgressGesture(pressed, this, onProgress))
    }
}
