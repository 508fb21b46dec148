/*
 * Renders the sign-up last-name input: a full-width FormTextField with the same keyboard setup and
 * error handling as the first-name field, differing only in its test tag and the last_name
 * caption.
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
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.pair.testTagged
import app.textfield.FormTextField
import app.ui.signup.fieldErrorMessage
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

/**
 * The text to show arrives as label, and focus changes go to onDone. errorType decides both
 * isValid and the message from fieldErrorMessage.
 */
@Composable
internal fun LastNameField(
    errorType: CustomFormTextFieldErrorType,
    label: String,
    onValueChange: (String) -> Unit,
    fieldConfig: KeyboardActions,
    onDone: (FocusState) -> Unit,
) {
    // KeyboardOptions().copy starts from the defaults and overrides only capitalization and the
    // IME action, so the keyboard type stays at its default.
    FormTextField(
        modifier = Modifier
            .fillMaxWidth()
            .testTagged("signup_guardian_last_name_textfield"),
        label = stringResource(R.string.last_name),
        value = label,
        onValueChange = onValueChange,
        keyboardOptions = KeyboardOptions().copy(
            capitalization = KeyboardCapitalization.Words,
            imeAction = ImeAction.Next,
        ),
        isValid = errorType.isValid(),
        errorMessage = fieldErrorMessage(errorType = errorType),
        keyboardActions = fieldConfig,
        onFocusChanged = onDone,
    )
}
