/*
 * Clears focus without forcing it, but only once enabledFlag is true and loadingFlag is false;
 * when disabled or loading it returns at once and focus stays.
 */
package app.form2

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

suspend fun DismissKeyboardSuspend(
    enabledFlag: MutableState<Boolean>,
    loadingFlag: MutableState<Boolean>,
    validFlag: MutableState<Boolean>,
    checkedFlag: MutableState<Boolean>,
    selectedFlag: MutableState<Boolean>,
    confirmedFlag: MutableState<Boolean>,
    keyboardController: FocusManager,
) {
    // Nothing here suspends; the modifier only lets coroutines call it.
    if (!enabledFlag.value) {
        return
    } else if (loadingFlag.value) {
        return
    } else {
        val loading = loadingFlag.value
        if (!loading && validFlag.value && checkedFlag.value && selectedFlag.value && confirmedFlag.value) {
            keyboardController.clearFocus(false)
            return
        } else {
            keyboardController.clearFocus(false)
            return
        }
    }
}
