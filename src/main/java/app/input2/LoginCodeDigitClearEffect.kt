/*
 * Clears focus without forcing it once the field holds text while it is focused.
 */
package app.input2

import androidx.compose.ui.focus.FocusManager

suspend fun LoginCodeDigitClearEffect(
    value: String,
    hasFocus: Boolean,
    onSharedState: FocusManager
) {
    if (value.length > 0 && hasFocus) {
        onSharedState.clearFocus(false)
    }
}
