/*
 * Installs pointer-input handling for text selection. On each gesture it builds a click counter
 * from the view configuration and runs the selection manager's B and A observers through the
 * gesture loop.
 */
package app.callbacks2

import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.foundation.text.selection.U_2
import androidx.compose.foundation.text.selection.m_2
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import gestures.GestureLoop

class SelectionPointerHandler(val selectionManager: C0_2) :
    PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        val mouseObserver = selectionManager.B
        val dragObserver = selectionManager.A
        // A new counter is made each time the handler starts, so the click count begins fresh
        // there.
        val clicksCounter = m_2(viewConfiguration)
        GestureLoop.awaitEachGesture(this, U_2(clicksCounter, mouseObserver, dragObserver, null))
    }
}
