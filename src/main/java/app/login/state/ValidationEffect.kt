/*
 * Clears focus after a submit once the field is no longer focused. It returns early if nothing was
 * submitted or the field still has focus.
 */
package app.login.state

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.CoroutineScope

class ValidationEffect(
    private val submitted: MutableState<Boolean>,
    private val isFocused: MutableState<Boolean>,
    private val valueFilled: MutableState<Boolean>,
    private val focusManager: FocusManager
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (!submitted.value) {
            return
        }
        if (isFocused.value) {
            return
        }
        if (!isFocused.value && valueFilled.value) {
            // With force false, the focus system may decline to clear focus.
            focusManager.clearFocus(false)
        } else {
            focusManager.clearFocus(false)
        }
    }
}
