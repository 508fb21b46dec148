/*
 * Handles a keyboard action: direction 0 clears focus, and any other value moves focus to the next
 * field.
 */
package profile.ui.editprofile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager

class KeyboardActionHandler(
    private val focusManager: FocusManager,
    private val direction: Int,
) : (KeyboardActionScope) -> Unit {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (direction) {
            0 -> focusManager.clearFocus(false)
            else -> focusManager.moveFocus(FocusDirection.Next)
        }
    }
}
