package app.textfield

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

/**
 * State of a form text field as rememberFieldState keeps it: the text, its label, whether it is
 * enabled and single-line, its size, and the error type (saved by textFieldSaver).
 */
class FormTextFieldState(
    text: String,
    label: String,
    enabled: Boolean,
    singleLine: Boolean,
    size: Int,
    val errorType: CustomFormTextFieldErrorType,
) {
    var text by mutableStateOf(text)
    var label by mutableStateOf(label)
    var enabled by mutableStateOf(enabled)
    var singleLine by mutableStateOf(singleLine)
    var size by mutableStateOf(size)
}
