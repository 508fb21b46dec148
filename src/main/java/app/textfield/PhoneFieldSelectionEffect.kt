package app.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.TextStyle

// The idle style applies only while the field is unfocused and empty.
fun PhoneFieldSelectionEffect(
    focusedState: State<Boolean>,
    text: String,
    styleState: MutableState<TextStyle>,
    activeStyle: TextStyle,
    idleStyle: TextStyle,
) {
    // Blank text counts as empty, so whitespace-only input also gets the idle style.
    if (!focusedState.value && text.isBlank()) {
        styleState.value = idleStyle
    } else {
        styleState.value = activeStyle
    }
}
