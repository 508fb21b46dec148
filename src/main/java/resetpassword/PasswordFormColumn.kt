/*
 * Builds the three rows of a password form inside a LazyListScope: a password field with a
 * strength indicator, a confirmation field and a submit button. Each call reads the current field
 * states and error types, derives the helper text, top padding and strength, and then adds the
 * items in display order. The edit lambdas write through to the text field states and to the
 * MutableState flags passed in.
 */
package resetpassword

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import com.talratix.guarda.R
import com.talratix.guarda.common.ui.components.passwordstrength.PasswordStrength
import app.ui.dimens11.Dimens
import strength.assessPasswordStrength
import app.textfield.PasswordTextFieldState

class PasswordFormColumn(
    private val enabled: Boolean,
    private val modifier: FocusManager,
    private val isUpdatePassword: Boolean,
    private val passwordState: PasswordTextFieldState,
    private val confirmState: PasswordTextFieldState,
    private val onSubmit: () -> Unit,
    private val passwordLabel: MutableState<Boolean>,
    private val confirmLabel: MutableState<Boolean>,
    private val helperText: MutableState<Boolean>,
    private val onPasswordChanged: () -> Unit,
    private val onConfirmChanged: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // Each edit stores the text, marks the form as touched and whether both fields hold text, then reports it.
        val onPasswordChange = { text: String ->
            passwordState.setValue(text)
            helperText.value = true
            confirmLabel.value = text.isNotEmpty() && confirmState.value.value.isNotEmpty()
            passwordLabel.value = confirmLabel.value
            onPasswordChanged()
        }
        // Mirrors onPasswordChange with the two fields swapped, and it reports through
        // onPasswordChanged as well.
        val onConfirmChange = { text: String ->
            confirmState.setValue(text)
            helperText.value = true
            confirmLabel.value = text.isNotEmpty() && passwordState.value.value.isNotEmpty()
            passwordLabel.value = confirmLabel.value
            onPasswordChanged()
        }
        // The strength card's link hides the keyboard before its action runs.
        val onPasswordAction = {
            modifier.clearFocus()
            onConfirmChanged()
        }

        // Both error types are read once here and captured by the item lambdas below.
        val passwordErrorType = passwordState.errorType.value
        val confirmErrorType = confirmState.errorType.value

        // If the password meets the minimum length, there is no helper text and spacingNone
        // removes the top gap; otherwise the password_help_text hint appears with spacingLarge
        // above it.
        val (helperTextResId, topPadding) =
            if (passwordState.meetsMinLength()) {
                Pair(null, Dimens.spacingNone)
            } else {
                Pair(
                    R.string.password_help_text,
                    Dimens.spacingLarge,
                )
            }

        // In update-password mode the fixed UPDATE_PASSWORD value is used, and the typed text is
        // not scored by assessPasswordStrength.
        val strength =
            if (isUpdatePassword) {
                PasswordStrength.UPDATE_PASSWORD
            } else {
                assessPasswordStrength(passwordState.text.value)
            }

        // The order of the item calls is the display order: password with strength first, then
        // confirmation, then the button.
        lazyColumn.item {
            PasswordStrengthItem(
                textFieldValue = passwordState,
                errorType = passwordErrorType,
                helperTextResId = helperTextResId,
                modifier = modifier,
                onValueChange = onPasswordChange,
                topPadding = topPadding,
                strength = strength,
                onAction = onPasswordAction,
            )
        }
        lazyColumn.item {
            PasswordTextFieldItem(
                textFieldValue = confirmState,
                errorType = confirmErrorType,
                modifier = modifier,
                onValueChange = onConfirmChange,
            )
        }
        // The button's enabled flag comes only from the constructor, not from the labels or error
        // types computed above.
        lazyColumn.item {
            ActionButtonItem(
                onSubmit = onSubmit,
                enabled = enabled,
            )
        }
    }
}
