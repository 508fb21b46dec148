/*
 * Renders the sign-up e-mail input as a full-width FormTextField with an e-mail keyboard and a
 * Done IME action. The caller supplies the text, the error type, the keyboard actions and a focus
 * callback. The error type drives both the isValid flag and the message built by
 * emailErrorMessage.
 */
package app.compose.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.pair.testTagged
import app.textfield.FormTextField
import app.ui.signup.emailErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

/**
 * The parameter named label is passed as the field's value, while the visible caption always comes
 * from a string resource. onDone is wired to focus changes, not to the IME action.
 */
@Composable
internal fun EmailField(
    errorType: EmailTextFieldErrorType,
    label: String,
    onValueChange: (String) -> Unit,
    fieldConfig: KeyboardActions,
    onDone: (FocusState) -> Unit,
) {
    // Done triggers fieldConfig's onDone, which clears focus and closes the keyboard.
    FormTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testTagged("signup_guardian_email_textfield"),
        label = stringResource(R.string.signup_screen_email_header),
        value = label,
        onValueChange = onValueChange,
        isValid = errorType.isValid(),
        errorMessage = emailErrorMessage(emailErrorType = errorType),
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
        ),
        keyboardActions = fieldConfig,
        onFocusChanged = onDone,
    )
}
