package textfield

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.textfield.TextFieldValidationState
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

/** A typed answer's state: its text, which [validationRegex] (when given) checks. */
@Composable
fun rememberFormTextFieldState(text: String, validationRegex: String? = null): TextFieldValidationState =
    remember { TextFieldValidationState(text, validationRegex.orEmpty(), true, true, -1, CustomFormTextFieldErrorType.NONE) }
