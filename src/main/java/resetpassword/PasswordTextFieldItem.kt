package resetpassword

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.textfield.PasswordTextField
import app.textfield.PasswordTextFieldState
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType

/**
 * The password confirmation item, with label and hint.
 *
 * @param textFieldValue password text field state holder
 * @param errorType current password validation error type
 * @param modifier clears the focus for the IME action
 * @param onValueChange gets each edit
 */
@Composable
fun PasswordTextFieldItem(
    textFieldValue: PasswordTextFieldState,
    errorType: PasswordTextFieldErrorType,
    modifier: FocusManager,
    onValueChange: (String) -> Unit,
) {
    PasswordTextField(
        modifier = Modifier.fillMaxWidth(1.0f),
        label = stringResource(2131968472),
        value = textFieldValue.valueState.value,
        onValueChange = onValueChange,
        enabled = true,
        imeAction = ImeAction.Done,
        onNext = { modifier.clearFocus() },
        onFocusChanged = {},
        elevation = 0f,
        // Flag 0 is the opposite of the strength item: it shows the invalid password message and drops the minimum
        // length one.
        errorText = errorMessage(errorType, 0),
        helperText = stringResource(2131967207),
    )
}
