/*
 * Shows an email input above a next button and relays the user's actions to the caller. Each
 * keystroke is written into the shared emailState and then reported through onEmailChange. The
 * keyboard's Done action runs emailState.validate(), while the button hands the current text to
 * onEmailSubmit. The field's placeholder reflects the state's error type, and focus is requested
 * whenever textFocusTrigger becomes 0.
 */
package app.login.password

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.R
import app.textinput.DecoratedTextField
import app.ui.button.OutlinedTextButton
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldDefaults
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.textfields.EmailTextFieldState
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType

@Composable
fun EmailPage(
    enabled: Boolean,
    emailState: EmailTextFieldState,
    onEmailChange: () -> Unit,
    onEmailSubmit: (email: String) -> Unit,
    textFocusTrigger: Int
) {
    val emailTextFieldErrorType = emailState.errorType
    // Remembered so that the modifier below and the effect both use one FocusRequester across
    // recompositions.
    val focusRequester = remember { FocusRequester() }

    // Requests focus on the email field when the trigger is 0
    LaunchedEffect(textFocusTrigger) {
        // Because the effect is keyed on textFocusTrigger, it runs again on every change, but any
        // value other than 0 leaves focus as it is.
        if (textFocusTrigger == 0) {
            focusRequester.requestFocus()
        }
    }

    Column {
        DecoratedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = stringResource(R.string.email_field_placeholder),
            text = emailState.email,
            placeholder = when (emailTextFieldErrorType.value) {
                // The placeholder carries the error message: EMAIL_INVALID and EMAIL_EMPTY each
                // map to their own prompt, and every other error type gives null, so no
                // placeholder is shown.
                EmailTextFieldErrorType.EMAIL_INVALID -> stringResource(R.string.enter_valid_email)
                EmailTextFieldErrorType.EMAIL_EMPTY -> stringResource(R.string.enter_email)
                else -> null
            },
            onInputTextChange = { email ->
                emailState.email = email
                onEmailChange()
            },
            colors = FormTextFieldDefaults.defaultColors(
                inputBackgroundColor = LocalAppColors.current.inputBackground,
            ),
            isError = emailTextFieldErrorType.value.isValid(),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
            ),
            textFieldHeight = Dimens.sizeForty,
            onKeyboardAction = { emailState.validate() },
        )
        // The button takes emailState.email as it stands and does not call validate(), so only the
        // Done action validates.
        OutlinedTextButton(
            text = stringResource(R.string.next_button_text),
            enabled = enabled,
            modifier = Modifier.fillMaxWidth(),
            onClick = { onEmailSubmit(emailState.email) },
        )
    }
}
