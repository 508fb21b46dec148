package formfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

/**
 * A form text field's text and its error: a text past [maxLength] is too long, and a blank text is
 * missing once the field loses focus. isFocused tells, as the other field states do, that an error shows.
 */
class FormTextFieldState(initialValue: String, private val maxLength: Int) {
    var value by mutableStateOf(initialValue)
        private set
    var errorType by mutableStateOf(CustomFormTextFieldErrorType.NONE)
        private set

    fun onValueChange(text: String) {
        value = text
        errorType = if (text.length > maxLength) CustomFormTextFieldErrorType.MAX_CHARACTERS else CustomFormTextFieldErrorType.NONE
    }

    fun onFocusLost() {
        if (value.isBlank()) errorType = CustomFormTextFieldErrorType.EMPTY
    }

    fun isFocused(): Boolean = errorType.isNotEmpty()
}

@Composable
fun rememberFormTextFieldState(initialValue: String, maxLength: Int): FormTextFieldState =
    remember { FormTextFieldState(initialValue, maxLength) }
