/*
 * Draws the sign-up continue button with a spacer below it. A click clears focus, forces
 * validation of all three fields, and then either passes their current values to onSubmit or calls
 * onShowErrors. Nothing is submitted unless all three error types report valid.
 */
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

@Composable
internal fun SignupActionRow(
    focusManager: FocusManager,
    emailState: EmailTextFieldState,
    firstNameState: TextFieldValidationState,
    lastNameState: TextFieldValidationState,
    onShowErrors: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
) {
    SignupContinueButton(
        horizontalPadding = Dimens.spacingNone,
        onContinueButtonClick = {
            focusManager.clearFocus()
            // Every field is checked first, so an untouched empty one counts as invalid.
            firstNameState.validate(true)
            lastNameState.validate(true)
            emailState.validate(true)
            if (firstNameState.errorType.value.isValid() && lastNameState.errorType.value.isValid() && emailState.errorType.value.isValid()) {
                // Argument order is e-mail, first name, last name, as the view model takes them.
                onSubmit(emailState.value.value, firstNameState.value.value, lastNameState.value.value)
            } else {
                // Any single invalid field lands here. The error types were already set by the
                // validate calls above; in SignupFormContent this callback only sets
                // showValidationErrors to true.
                onShowErrors()
            }
        },
    )
    // Keeps a Dimens.sizeThirtyTwo gap below the button inside the same lazy list item.
    Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
}
