/*
 * Requests focus on the given requester when the flag is set, otherwise frees it.
 */
package app.input2

import androidx.compose.ui.focus.FocusRequester

suspend fun FocusRequestEffect(requestFocus: Boolean, focusState: FocusRequester) {
    if (requestFocus) {
        focusState.requestFocus()
    } else {
        focusState.freeFocus()
    }
}
