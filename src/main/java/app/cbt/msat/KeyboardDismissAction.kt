/*
 * Serves as the onDone handler built in CbtSessionMsatFeedbackContent. As a Function1 over
 * KeyboardActionScope, it plugs straight into KeyboardActions, and every actionType value leads to
 * the same non-forced focus clear.
 */
package app.cbt.msat

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager

/** Clears the current focus when the keyboard action fires. */
class KeyboardDismissAction(
    val inputFocusManager: FocusManager,
    val actionType: Int,
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (actionType) {
            0 -> inputFocusManager.clearFocus(false)
            else -> inputFocusManager.clearFocus(false)
        }
    }
}
