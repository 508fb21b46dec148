/*
 * Handles one of two callbacks selected by mode. Mode 0 decides whether a key event is consumed,
 * returning true or false. Any other mode looks up an item by index and passes it to a stored
 * UI-state function, returning that function's result.
 */
package app.callbacks2

import android.view.KeyEvent
import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.selection.C0_2
import keyinput.KeyEventTypes
import keyinput.KeyEventWrapper
import app.sessions.UiStateFunction

class KeyDismissHandler(
    val mode: Int,
    val stateProvider: Any?,
    val items: Any?
) : Function1<Any?, Any?> {
    override fun invoke(param1: Any?): Any? {
        return when (mode) {
            0 -> {
                // Releasing the back key while a selection is shown clears it.
                val keyEvent = (param1 as KeyEventWrapper).nativeKeyEvent
                if ((stateProvider as ProgramStatus).handleState == HandleState.Selection &&
                    keyEvent.keyCode == KeyEvent.KEYCODE_BACK
                ) {
                    // Other event types for the back key return false, so the key is left for
                    // other handlers.
                    if (KeyEventTypes.typeOf(keyEvent) == 1) {
                        (items as C0_2).g(null)
                        // Returning true marks the key event as consumed.
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> {
                // The index comes from any Number and is truncated to Int. An index outside the
                // list throws IndexOutOfBoundsException.
                val index = (param1 as Number).toInt()
                (stateProvider as UiStateFunction).invoke((items as List<*>)[index])
            }
        }
    }
}
