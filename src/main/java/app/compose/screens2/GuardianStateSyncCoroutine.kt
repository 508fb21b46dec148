/*
 * Clears focus from the focus manager when the enabled flag is set and the sheet is not visible,
 * and otherwise does nothing.
 */
package app.compose.screens2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

internal fun syncGuardianState(
    enabledState: MutableState<Boolean>,
    sheetVisibleState: State<Boolean>,
    isNonEmpty: MutableState<Boolean>,
    isValid: MutableState<Boolean>,
    populatedState: MutableState<Boolean>,
    sheetState: FocusManager,
) {
    var enabled = enabledState.value
    if (!enabled) return
    enabled = sheetVisibleState.value
    if (enabled) return
    enabled = sheetVisibleState.value
    // Reaching here means enabled is true and the sheet is hidden; focus is cleared whether or not
    // the three flags all hold.
    if (!enabled && isNonEmpty.value && isValid.value && populatedState.value) {
        sheetState.clearFocus()
        return
    }
    sheetState.clearFocus()
    return
}
