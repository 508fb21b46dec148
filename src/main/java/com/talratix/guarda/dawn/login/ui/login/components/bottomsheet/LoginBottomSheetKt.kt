/*
 * Shows a login bottom sheet whose content depends on a LoginType: a Google-only choice for
 * SIGN_UP, an email and password form for LOGIN_WITH_EMAIL, and an empty body for any other value.
 * showLoginBottomSheet owns the sheet and its dismissal. It passes loading flags, error flags,
 * field states and callbacks down to whichever child composable matches. The children keep only
 * scroll state of their own. Typed text goes into the passed EmailTextFieldState and
 * PasswordTextFieldState before the parent's change callbacks are called. Inside the form, each
 * loading flag disables the other login button, so an email login and a Google login cannot both
 * be started from it.
 */
package com.talratix.guarda.dawn.login.ui.login.components.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import app.ui.button.PrimaryButton
import app.ui.button.styledButton
import app.ui.button.textButton
import com.talratix.guarda.dawn.login.R
import com.talratix.guarda.dawn.login.ui.login.components.google.GoogleButtonType
import app.dialog.BottomSheet
import app.ui.dimens11.Dimens
import app.ui.textfields.EmailTextFieldState
import app.ui.formtextfield.FormTextFieldDefaults
import app.pair.clearFocusOnTap
import app.login2.GoogleButton
import app.textfield.FormTextField
import app.textfield.PasswordTextField
import app.textfield.PasswordTextFieldState
import app.textfield.getPasswordErrorMessage
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType.Companion.isNone
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypography

/**
 * The caller's modifier applies only to the sheet, and each child gets a fresh Modifier.
 * isDismissible decides whether the sheet may be hidden, and onBottomSheetClosed runs on
 * dismissal. onBackButtonClick defaults to a no-op and is used only by the SIGN_UP content.
 */
@Composable
fun showLoginBottomSheet(
    modifier: Modifier = Modifier,
    isVisible: Boolean = true,
    isDismissible: Boolean = true,
    showDragHandle: Boolean = true,
    hasLoginError: Boolean,
    hasServiceError: Boolean,
    isGoogleLoading: Boolean,
    isEmailLoading: Boolean,
    loginType: LoginType,
    showGoogleButton: Boolean,
    emailState: EmailTextFieldState,
    passwordState: PasswordTextFieldState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: () -> Unit,
    onGoogleLoginClick: () -> Unit,
    onBackButtonClick: () -> Unit = {},
    onForgetPasswordClick: () -> Unit,
    onSubmitLoginClick: (String, String) -> Unit,
    onBottomSheetClosed: () -> Unit
) {
    BottomSheet(
        modifier = modifier,
        // The sheet stays hidden while the login type has nothing to show
        expandOnly = isVisible && !loginType.isNone(),
        allowHidden = isDismissible,
        showDragHandle = showDragHandle,
        onDismiss = onBottomSheetClosed
    ) {
        // Only two LoginType values produce content. Any other value leaves the sheet body empty,
        // which matches the case where isNone() also keeps the sheet from expanding.
        when (loginType) {
            LoginType.SIGN_UP -> showGoogleLoginOption(
                modifier = Modifier,
                isLoading = isGoogleLoading,
                onBackButtonClick = onBackButtonClick,
                onGoogleLoginClick = onGoogleLoginClick
            )
            LoginType.LOGIN_WITH_EMAIL -> showLoginForm(
                modifier = Modifier,
                isGoogleLoading = isGoogleLoading,
                isEmailLoading = isEmailLoading,
                hasLoginError = hasLoginError,
                hasServiceError = hasServiceError,
                emailState = emailState,
                passwordState = passwordState,
                onEmailChange = onEmailChange,
                onPasswordChange = onPasswordChange,
                onGoogleLoginClick = onGoogleLoginClick,
                onForgetPasswordClick = onForgetPasswordClick,
                onSubmitLoginClick = onSubmitLoginClick,
                showGoogleButton = showGoogleButton
            )
            else -> {}
        }
    }
}

@Composable
fun showLoginForm(
    modifier: Modifier,
    isGoogleLoading: Boolean,
    isEmailLoading: Boolean,
    hasLoginError: Boolean,
    hasServiceError: Boolean,
    emailState: EmailTextFieldState,
    passwordState: PasswordTextFieldState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: () -> Unit,
    onGoogleLoginClick: () -> Unit,
    onForgetPasswordClick: () -> Unit,
    onSubmitLoginClick: (String, String) -> Unit,
    showGoogleButton: Boolean
) {
    val scrollState = rememberScrollState()
    // Used for clearing focus when the user taps outside the fields and before either submit
    // callback runs.
    val focusManager = LocalFocusManager.current
    // One shared flag: a service error, a credential error or a non-empty password errorType marks
    // both the email and the password field as invalid. For example, hasLoginError alone outlines
    // both fields and shows the invalid-credentials text under the password field.
    val isError = hasServiceError || hasLoginError || passwordState.errorType.value.isNotEmpty()
    // Service errors take precedence over credential errors, then the password field's own error
    val errorMessage = when {
        hasServiceError -> stringResource(R.string.generic_error_message)
        hasLoginError -> stringResource(R.string.login_invalid_credentials_error)
        else -> passwordState.getPasswordErrorMessage()
    }
    val errorSpacing = if (isError) Dimens.spacingS else Dimens.spacingXs
    // Despite its name, this value is also used as the vertical gap between sections of the form.
    val horizontalPadding = Dimens.spacingM
    Column(
        modifier = modifier
            .padding(horizontal = horizontalPadding)
            .clearFocusOnTap(focusManager),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.login_with_email_title),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.title
        )
        Spacer(modifier = Modifier.height(horizontalPadding))
        // Only this inner column scrolls, so the title above it stays in place while the fields
        // and buttons scroll under it.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
        ) {
            Spacer(modifier = Modifier.height(Dimens.spacingL))
            // Typed text is written into emailState.valueState first and then forwarded to
            // onEmailChange. Validation on focus change runs only when focus leaves the field and
            // the field is not empty, so tabbing through an empty field shows no email error.
            FormTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.login_email_hint),
                value = emailState.text.value,
                onValueChange = {
                    emailState.valueState.value = it
                    onEmailChange(it)
                },
                colors = FormTextFieldDefaults.defaultColors(backgroundColor = LocalColors.current.textFieldBackground),
                isValid = !isError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done
                ),
                bottomSpacing = Dimens.spacingXs,
                onFocusChanged = { if (!it.isFocused && emailState.text.value.isNotEmpty()) emailState.validate(false) }
            )
            Spacer(modifier = Modifier.height(horizontalPadding))
            // onPasswordChange receives no text, so a parent that needs the value must read
            // passwordState. The focus handler calls validate(it) only when it is false, so
            // validate always receives false here.
            PasswordTextField(
                modifier = Modifier.fillMaxWidth(),
                label = stringResource(R.string.login_password_hint),
                value = passwordState.text.value,
                onValueChange = {
                    passwordState.setValue(it)
                    onPasswordChange()
                },
                colors = FormTextFieldDefaults.defaultColors(backgroundColor = LocalColors.current.textFieldBackground),
                isError = isError,
                onFocusChanged = { if (!it && passwordState.text.value.isNotEmpty()) passwordState.validate(it) },
                errorText = errorMessage
            )
            Spacer(modifier = Modifier.height(horizontalPadding))
            // Rebuilt on every recomposition from the current theme: a plain body-style sentence,
            // a space, then the reset link styled with the link colour and an underline.
            val forgotPasswordText = buildAnnotatedString {
                withStyle(LocalTypography.current.body.toSpanStyle()) {
                    append(stringResource(R.string.forgot_password_message))
                }
                append(" ")
                withStyle(
                    LocalTypography.current.body.copy(
                        color = LocalColors.current.link,
                        textDecoration = TextDecoration.Underline
                    ).toSpanStyle()
                ) {
                    append(stringResource(R.string.reset_password_link))
                }
            }
            // The whole annotated text is one button, so a tap anywhere on the sentence calls
            // onForgetPasswordClick, not only a tap on the link part. It is disabled while either
            // login is loading.
            styledButton(
                modifier = Modifier.fillMaxWidth(),
                text = forgotPasswordText,
                enabled = !isEmailLoading && !isGoogleLoading,
                onButtonClick = onForgetPasswordClick
            )
            Spacer(modifier = Modifier.height(horizontalPadding))
            // Disabled only by a Google login in progress. The email loading state shows as a
            // spinner through isLoading. The click does not check isError; the current raw email
            // and password texts go straight to onSubmitLoginClick after focus is cleared.
            PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.login_button),
                enabled = !isGoogleLoading,
                isLoading = isEmailLoading,
                onClick = {
                    focusManager.clearFocus()
                    onSubmitLoginClick(emailState.text.value, passwordState.text.value)
                }
            )
            // The same gap sits above and below the Google button. When showGoogleButton is false,
            // only the upper spacer remains.
            val googleSpacing = Dimens.spacingXl
            Spacer(modifier = Modifier.height(googleSpacing))
            if (showGoogleButton) {
                // Disabled while an email login is loading; its own loading flag is
                // isGoogleLoading. Focus is cleared before onGoogleLoginClick runs, just as for
                // the email submit.
                GoogleButton(
                    modifier = Modifier.fillMaxWidth(),
                    googleButtonType = GoogleButtonType.SECONDARY,
                    loading = isGoogleLoading,
                    enabled = !isEmailLoading,
                    text = stringResource(R.string.login_with_google_button),
                    onButtonClick = {
                        focusManager.clearFocus()
                        onGoogleLoginClick()
                    }
                )
                Spacer(modifier = Modifier.height(googleSpacing))
            }
        }
    }
}

/**
 * Content for LoginType.SIGN_UP. The caller passes isGoogleLoading as isLoading.
 */
@Composable
fun showGoogleLoginOption(
    modifier: Modifier,
    isLoading: Boolean,
    onBackButtonClick: () -> Unit,
    onGoogleLoginClick: () -> Unit
) {
    val horizontalPadding = Dimens.spacingM
    Column(
        modifier = modifier.padding(horizontal = horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.login_choose_your_connection_title),
            color = LocalColors.current.textPrimary,
            style = LocalTypography.current.title
        )
        Spacer(modifier = Modifier.height(Dimens.spacingS))
        // Always enabled, so repeated taps during loading still reach onGoogleLoginClick. Any
        // guard against a second start must live in the caller or in GoogleButton.
        GoogleButton(
            modifier = Modifier.fillMaxWidth(),
            googleButtonType = GoogleButtonType.PRIMARY,
            enabled = true,
            loading = isLoading,
            text = stringResource(R.string.login_with_google_button),
            onButtonClick = onGoogleLoginClick
        )
        Spacer(modifier = Modifier.height(horizontalPadding))
        // Disabled while the Google login is loading, so the user cannot go back in the middle of
        // that flow.
        textButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.login_back_button),
            enabled = !isLoading,
            onClick = onBackButtonClick
        )
    }
}
