/*
 * Makes a tap on the element clear the focus manager's focus.
 */
package app.pair

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.clearFocusOnTap(focusManager: FocusManager): Modifier {
    val onTap = PointerInputEventHandler {
        detectTapGestures(onTap = { focusManager.clearFocus() })
    }
    // The tap detector sits ahead of the receiver's modifiers and is keyed on Unit, so it is never
    // restarted.
    return Modifier.pointerInput(Unit, onTap).then(this)
}
