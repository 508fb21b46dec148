package app.compose.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import app.textfield.TextFieldValidationState
import app.ui.dimens11.Dimens
import app.ui.textfields.EmailTextFieldState
import app.ui.signup.SignupContinueButton

/**
 * Submits only when all three fields are valid; otherwise nothing is sent and errors are requested
 * instead.
 */
@Composable
internal fun SignupActionRow(
    focusManager: FocusManager,
    emailState: EmailTextFieldState,
    firstNameState: TextFieldValidationState,
    lastNameState: TextFieldValidationState,
    onShowErrors: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
) {
    // Focus is cleared first, so the keyboard closes whether the tap submits or shows errors.
    SignupContinueButton(
        horizontalPadding = Dimens.spacingNone,
        onClick = {
            focusManager.clearFocus()
            if (firstNameState.errorType.isValid() && lastNameState.errorType.isValid() && emailState.errorType.isValid) {
                // Argument order is first name, last name, email.
                onSubmit(firstNameState.value, lastNameState.value, emailState.value)
            } else {
                onShowErrors()
            }
        },
    )
    Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
}
