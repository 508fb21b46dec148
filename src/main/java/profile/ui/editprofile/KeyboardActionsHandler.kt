/*
 * Keyboard action callback that drops focus from the current field.
 */
package profile.ui.editprofile

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

internal class KeyboardActionsHandler : Function1<KeyboardActionScope, Unit> {
    private val index: Int
    private val navigate: FocusManager

    constructor(location: FocusManager, index: Int) {
        this.index = index
        this.navigate = location
    }

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        // Every index takes the same path: focus is cleared without forcing, so a component that
        // has captured focus keeps it.
        when (index) {
            0 -> navigate.clearFocus(false)
            else -> navigate.clearFocus(false)
        }
    }
}
