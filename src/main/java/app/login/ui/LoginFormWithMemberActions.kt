/*
 * Shows the password step of login for a given page. It connects login, password recovery and
 * sign-up to the view model, and reports when the page is shown.
 */
package app.login.ui

import androidx.compose.runtime.getValue

@androidx.compose.runtime.Composable
internal fun LoginFormWithMemberActions(
    page: Int,
    viewModel: emailpassword2.EmailPasswordViewModel,
    emailState: app.ui.textfields.EmailTextFieldState,
    passwordState: app.textfield.PasswordTextFieldState,
    focusManager: androidx.compose.ui.focus.FocusManager,
) {
    val state by viewModel.state
    // Login is disabled while the password request is loading, and bad credentials appear as the
    // error. Showing the page enables sign-up, and sign-up navigates before logging its event.
    loginContent(
        loginEnabled = !state.isPasswordButtonLoading,
        currentPage = page,
        buttonsEnabled = state.signupAndForgotPasswordEnabled,
        emailTextFieldState = emailState,
        passwordTextFieldState = passwordState,
        onPasswordChange = { passwordState.setValue(it) },
        focusManager = focusManager,
        hasError = state.isBadCredentials,
        onLogin = { email, password -> viewModel.memberAccountLogin(email, password) },
        onRecoverPassword = { viewModel.navigateTo(app.login.navigation.ResetPasswordItems.backItem) },
        onSignup = {
            viewModel.navigateTo(
                app.navigation18.NavDirection.NavigateToFragmentDirection(
                    app.signup.newSignUpFragment(8, null, null, false)
                )
            )
            viewModel.loginEvents.tracker.logEventWithDefaults(
                eventName = "MA_open_sign_up",
                category = "Sign up",
            )
        },
        onPageShown = { viewModel.setSignupEnabled() },
    )
}
