/*
 * Acts as a focus callback: each event writes the focused or unfocused color into the shared color
 * state, then passes the focus flag to the optional listener.
 */
package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.Color

class FocusChangeListener(
    val focusedState: MutableState<Color>,
    val focusedColor: Color,
    val unfocusedColor: Color,
    val onFocusChanged: ((Boolean) -> Unit)?,
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        val color = if (focusState.isFocused) focusedColor else unfocusedColor
        focusedState.value = color
        onFocusChanged?.invoke(focusState.isFocused)
    }
}
