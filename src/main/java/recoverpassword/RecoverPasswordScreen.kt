/*
 * Draws the recover-password form from the view model's state, or the sent confirmation in its
 * place once showRecoverPasswordSuccess is true. The e-mail field keeps its own text and
 * validation state, seeded from the state's email. Only a press whose text passes validation
 * copies the text into the view model's state, marks it loading, clears the error and then starts
 * the send. While isLoading holds, the button is disabled and shows a spinner, so it cannot start
 * a second request.
 */
package recoverpassword

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui.textfields.rememberEmailTextFieldState
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType
import recoverpasswordsuccess.ConfirmDialog
import spacing.Spacing

/**
 * The recover-password screen: the member's e-mail and a button that sends the instructions to set
 * a new password; onBack leaves the screen. The Dawn flavor says that they were sent in its place
 * (showRecoverPasswordSuccess), whose confirmation leaves too.
 */
@Composable
fun RecoverPasswordScreen(viewModel: RecoverPasswordViewModel, onBack: () -> Unit) {
    val uiState = viewModel.state.value
    // showRecoverPasswordSuccess is nullable: null and false both fall through to the form, and
    // only true swaps it for the dialog.
    if (uiState.showRecoverPasswordSuccess == true) {
        ConfirmDialog(onConfirm = onBack)
        // Returning early means the field state below is not remembered in this composition, so a
        // form shown again starts over from the state's email.
        return
    }
    val emailState = rememberEmailTextFieldState(uiState.email.orEmpty())
    // Any error type other than NONE counts. This flag alone picks the supporting text, while the
    // field's error outline also follows the view model's isError.
    val emailError = emailState.error.value != EmailTextFieldErrorType.NONE
    Column(
        modifier = Modifier.fillMaxSize().padding(horizontal = Spacing.horizontal),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium)
    ) {
        TextButton(onClick = onBack) { Text(stringResource(R.string.recover_password_back)) }
        Text(stringResource(R.string.recover_password_title))
        Text(stringResource(R.string.recover_password_description))
        OutlinedTextField(
            value = emailState.value.value,
            onValueChange = { emailState.updateEmail(it) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.login_email_label)) },
            isError = emailError || uiState.isError,
            supportingText = if (emailError) {
                { Text(stringResource(R.string.login_email_invalid)) }
            } else null,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        )
        // The check reads the error that validate has just set, so a send goes out only with text
        // that passed validation at the moment of the press.
        Button(
            onClick = {
                emailState.validate(true)
                if (emailState.error.value == EmailTextFieldErrorType.NONE) {
                    val email = emailState.value.value
                    // The text is read once into email so the state and the request get the same
                    // value; the isLoading set here disables the button on the next composition,
                    // and any isError from an earlier attempt is cleared.
                    viewModel.updateState { copy(email = email, isLoading = true, isError = false) }
                    // The SendInstructionsCoroutine object is built and invoked at once, after the
                    // state update.
                    SendInstructionsCoroutine(viewModel, email)()
                }
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = !uiState.isLoading
        ) {
            // The spinner replaces the label for as long as isLoading holds.
            if (uiState.isLoading) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.fpasswordemailitemrecoverbutton))
            }
        }
    }
}
