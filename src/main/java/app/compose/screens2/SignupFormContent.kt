/*
 * Fills a lazy list with the sign-up form: a heading, first-name, last-name and e-mail fields, a
 * footer with links, and the continue row. SignupFormContent is itself a function of
 * LazyListScope, so an instance can be passed wherever a LazyListScope content lambda is expected.
 * Each invoke reads the current field states and builds change and focus callbacks that write back
 * into them. The MutableState flags are shared with the caller and decide when a field is
 * validated on losing focus.
 */
package app.compose.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalAppColors
import app.compose.screen.ThemeLocals.LocalBoldTypography
import app.signup.SignupFooter
import app.compose.screen.ThemeLocals.LocalAppTypography
import app.textfield.TextFieldValidationState
import app.ui.dimens11.Dimens
import app.ui.textfields.EmailTextFieldState
import com.talratix.guarda.R

/**
 * The caller owns all state objects. This class reads them and writes only through setValue,
 * updateEmail, validate or their value fields.
 */
internal class SignupFormContent(
    private val focusManager: FocusManager,
    private val firstNameState: TextFieldValidationState,
    private val lastNameState: TextFieldValidationState,
    private val emailState: EmailTextFieldState,
    private val onSubmit: (String, String, String) -> Unit,
    private val isFieldFocused: MutableState<Boolean>,
    private val firstNameFocused: MutableState<Boolean>,
    private val lastNameFocused: MutableState<Boolean>,
    private val onOpenLink: (String) -> Unit,
    private val onSignInClick: () -> Unit,
    private val showValidationErrors: MutableState<Boolean>,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val headerModifier = Modifier
            .fillMaxWidth()
            .padding(vertical = Dimens.spacingTinyAlias)
        // The heading and its spacer share one lazy item, so they scroll as a unit.
        scope.item {
            Text(
                text = stringResource(R.string.signup_should_get_the_guardian_app_heading_with_newline_question),
                modifier = headerModifier,
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.heading,
            )
            Spacer(modifier = Modifier.height(Dimens.sizeEight))
        }
        val firstName = firstNameState.value.value
        val lastName = lastNameState.value.value
        val email = emailState.value.value
        val onFirstNameChange: (String) -> Unit = { firstNameState.setValue(it) }
        // A name field is validated on blur only after it has been focused once, because its flag
        // is set here and never reset. Untouched fields therefore show no error until the continue
        // button validates them.
        val onFirstNameFocusChanged: (FocusState) -> Unit = { focusState ->
            if (focusState.isFocused) {
                firstNameFocused.value = true
            } else if (firstNameFocused.value) {
                firstNameState.validate(true)
            }
            isFieldFocused.value = focusState.isFocused
        }
        val onLastNameChange: (String) -> Unit = { lastNameState.setValue(it) }
        val onLastNameFocusChanged: (FocusState) -> Unit = { focusState ->
            if (focusState.isFocused) {
                lastNameFocused.value = true
            } else if (lastNameFocused.value) {
                lastNameState.validate(true)
            }
            isFieldFocused.value = focusState.isFocused
        }
        val onEmailChange: (String) -> Unit = { emailState.updateEmail(it) }
        // Unlike the name fields, the e-mail blur check uses the shared isFieldFocused flag, which
        // all three fields overwrite. E-mail is validated only if the flag still records a focused
        // field at the moment e-mail loses focus.
        val onEmailFocusChanged: (FocusState) -> Unit = { focusState ->
            if (!focusState.isFocused && isFieldFocused.value) {
                emailState.validate(true)
            }
            isFieldFocused.value = focusState.isFocused
        }
        val emailError = emailState.errorType.value
        val firstNameError = firstNameState.errorType.value
        val lastNameError = lastNameState.errorType.value
        // One KeyboardActions instance is shared by all fields. Next moves focus down to the
        // following field, and Done clears focus entirely.
        val keyboardActions = KeyboardActions(
            onDone = { focusManager.clearFocus() },
            onNext = { focusManager.moveFocus(FocusDirection.Down) },
        )
        scope.item {
            FirstNameField(firstNameError, firstName, onFirstNameChange, keyboardActions, onFirstNameFocusChanged)
        }
        scope.item {
            LastNameField(lastNameError, lastName, onLastNameChange, keyboardActions, onLastNameFocusChanged)
        }
        scope.item {
            EmailField(emailError, email, onEmailChange, keyboardActions, onEmailFocusChanged)
        }
        // A null link means the sign-in action, and any other string is opened as a link. Focus is
        // cleared first in both cases.
        val onFooterLinkClick: (String?) -> Unit = { link ->
            focusManager.clearFocus()
            if (link == null) onSignInClick() else onOpenLink(link)
        }
        scope.item {
            SignupFooter(onLinkClick = onFooterLinkClick)
        }
        val onShowErrors = { showValidationErrors.value = true }
        scope.item {
            SignupActionRow(
                focusManager = focusManager,
                emailState = emailState,
                firstNameState = firstNameState,
                lastNameState = lastNameState,
                onShowErrors = onShowErrors,
                onSubmit = onSubmit,
            )
        }
    }
}
