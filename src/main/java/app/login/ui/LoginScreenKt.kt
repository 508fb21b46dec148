/*
 * Builds the two login steps in Compose: an email step and a password step. Each step stacks a
 * padded field container, a primary action button and a shared block of recover-password and
 * signup buttons. The passed-in EmailTextFieldState and PasswordTextFieldState hold the field
 * values and errors. These functions only read that state and report user actions through the
 * callbacks. Both primary buttons clear focus before sending the current field values to their
 * callback. The password step also reacts to page changes by focusing an empty password field and
 * notifying the caller.
 */
package app.login.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.text.TextWithDivider
import app.ui.textfields.EmailTextField
import app.ui.textfields.EmailTextFieldState
import app.textfield.PasswordTextField
import app.textfield.PasswordTextFieldState
import app.ui.button.ColoredIconTextButton
import app.ui.button.OutlinedTextButton
import app.ui.button.SecondaryButton
import app.ui.dimens11.Dimens
import com.talratix.guarda.common.ui.components.textfields.PasswordTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.helpers.EmailTextFieldErrorType
import emailpassword2.EmailPasswordViewModel

/**
 * One entry per login step: entry 0 is the email step, entry 1 the password step. The email step
 * ignores the page number and the password state. The pager draws one page per entry.
 */
val previews: List<@Composable (Int, EmailPasswordViewModel, EmailTextFieldState, PasswordTextFieldState, FocusManager, Boolean) -> Unit> =
    listOf(LoginComposables.loginFormContent, LoginComposables.memberLoginContent)

/**
 * Email step. The continue button depends on continueEnabled alone and ignores any error. hasError
 * only decides whether the field is drawn as erroneous.
 */
@Composable
fun emailScreen(
    continueEnabled: Boolean,
    buttonsEnabled: Boolean,
    emailTextFieldState: EmailTextFieldState,
    onEmailChange: (String) -> Unit,
    focusManager: FocusManager,
    hasError: Boolean,
    onContinue: (String) -> Unit,
    onRecoverPassword: () -> Unit,
    onSignup: () -> Unit,
) {
    // Any other value, including no error, gives an empty string. Whether the field shows as
    // erroneous is decided separately by hasError.
    val errorText = when (emailTextFieldState.error.value) {
        EmailTextFieldErrorType.EMAIL_INVALID -> stringResource(2131961688)
        EmailTextFieldErrorType.EMAIL_EMPTY -> stringResource(2131960640)
        else -> ""
    }

    screenContainer(
        content = {
            EmailTextField(
                state = emailTextFieldState,
                errorText = errorText,
                onValueChange = onEmailChange,
                isError = hasError,
            )
        },
    )

    successDialog(
        modifier = Modifier.testTag("continueButton").fillMaxWidth(),
        text = 2131953343,
        enabled = continueEnabled,
        onClick = {
            focusManager.clearFocus()
            onContinue(emailTextFieldState.value.value)
        },
    )

    buttonsSection(
        enabled = buttonsEnabled,
        onRecoverPassword = onRecoverPassword,
        onSignup = onSignup,
    )
}

/**
 * Shared footer for both steps: recover-password button, divider and signup button, with sizeSixty
 * gaps. The gap between the divider and signup uses signupSpacing instead. One enabled flag drives
 * both buttons.
 */
@Composable
fun buttonsSection(
    enabled: Boolean,
    onRecoverPassword: () -> Unit,
    onSignup: () -> Unit,
) {
    val size = Dimens.sizeSixty
    Spacer(Modifier.height(size))
    recoverPasswordButton(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onRecoverPassword,
    )
    Spacer(Modifier.height(size))
    TextWithDivider(Modifier.fillMaxWidth())
    // This gap uses signupSpacing, unlike the sizeSixty gaps around the other elements.
    Spacer(Modifier.height(Dimens.signupSpacing))
    loginButtonLoading(
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        onClick = onSignup,
    )
    Spacer(Modifier.height(size))
}

@Composable
fun recoverPasswordButton(
    modifier: Modifier,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    OutlinedTextButton(
        modifier = modifier.testTag("loginRecoverPasswordButton").padding(horizontal = Dimens.sizeSixty),
        text = stringResource(2131958889),
        enabled = enabled,
        isLoading = false,
        onClick = onClick,
    )
}

/**
 * Lays the content out in a column inset by sizeSixty on both sides.
 */
@Composable
fun screenContainer(
    content: @Composable ColumnScope.() -> Unit,
    bottomContent: (@Composable ColumnScope.() -> Unit)? = null,
) {
    Column(modifier = Modifier.padding(horizontal = Dimens.sizeSixty)) {
        content()
        // The contentSpacing gap is added only when bottomContent is given, so a single-field
        // screen has no trailing space.
        if (bottomContent != null) {
            Spacer(Modifier.height(Dimens.contentSpacing))
            bottomContent()
        }
    }
}

/**
 * Padding is applied after the caller's modifier. With fillMaxWidth, the slot spans the full width
 * and the button is inset by sizeSixty on each side.
 */
@Composable
fun successDialog(modifier: Modifier, text: Int, enabled: Boolean, onClick: () -> Unit) {
    ColoredIconTextButton(
        modifier = modifier.padding(horizontal = Dimens.sizeSixty),
        text = stringResource(text),
        enabled = enabled,
        onClick = onClick,
    )
}

@Composable
fun loginButtonLoading(modifier: Modifier, enabled: Boolean, onClick: () -> Unit) {
    SecondaryButton(
        modifier = modifier.testTag("loginSignupButton").padding(horizontal = Dimens.sizeSixty),
        text = stringResource(2131958891),
        enabled = enabled,
        isLoading = false,
        onClick = onClick,
    )
}

/**
 * Password step: the email is shown read-only above an editable password field.
 */
@Composable
fun loginContent(
    loginEnabled: Boolean,
    currentPage: Int,
    buttonsEnabled: Boolean,
    emailTextFieldState: EmailTextFieldState,
    passwordTextFieldState: PasswordTextFieldState,
    onPasswordChange: (String) -> Unit,
    focusManager: FocusManager,
    hasError: Boolean,
    onLogin: (String, String) -> Unit,
    onRecoverPassword: () -> Unit,
    onSignup: () -> Unit,
    onPageShown: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }
    val state = passwordTextFieldState.error.value
    // The field is flagged as an error while it is focused, not only when hasError is true. In the
    // focused case, errorText may still be empty.
    val isError = hasError || passwordTextFieldState.isFocused()
    // hasError takes precedence. With hasError true and an empty password, the hasError message is
    // shown instead of the empty-field one.
    val errorText = when {
        hasError -> stringResource(2131951832)
        state == PasswordTextFieldErrorType.EMPTY -> stringResource(2131960642)
        else -> ""
    }
    // The password is read once per composition. The login click and a newly launched effect both
    // use this snapshot.
    val password = passwordTextFieldState.value.value

    screenContainer(
        content = {
            EmailTextField(
                state = emailTextFieldState,
                readOnly = true,
            )
        },
        bottomContent = {
            PasswordTextField(
                modifier = Modifier.focusRequester(focusRequester),
                value = password,
                onValueChange = onPasswordChange,
                isError = isError,
                errorText = errorText,
                onDone = { focusManager.clearFocus() },
            )
        },
    )

    successDialog(
        modifier = Modifier.testTag("loginButton").fillMaxWidth(),
        text = 2131953436,
        enabled = loginEnabled,
        onClick = {
            focusManager.clearFocus()
            onLogin(emailTextFieldState.value.value, password)
        },
    )

    buttonsSection(
        enabled = buttonsEnabled,
        onRecoverPassword = onRecoverPassword,
        onSignup = onSignup,
    )

    // Runs again whenever the displayed page changes.
    LaunchedEffect(currentPage) {
        // Focus is requested only for an empty password, so returning to the page with text
        // already typed leaves focus alone. The effect runs after composition, once the
        // focusRequester modifier is attached.
        if (password.isEmpty()) {
            focusRequester.requestFocus()
        }
        // This is called on every key change, whether or not focus was requested.
        onPageShown()
    }
}
