/*
 * Shows the email step of login and connects its actions to the view model. Continue looks up the
 * member, recover password navigates to the reset flow, and sign-up navigates and then logs an
 * event.
 */
package app.login.ui

import androidx.compose.runtime.getValue

@androidx.compose.runtime.Composable
internal fun LoginFormWithAccountActions(
    viewModel: emailpassword2.EmailPasswordViewModel,
    emailState: app.ui.textfields.EmailTextFieldState,
    focusManager: androidx.compose.ui.focus.FocusManager,
    isEmailValid: Boolean,
) {
    // Delegated read, so the screen recomposes whenever the view model's state changes.
    val state by viewModel.state
    // Continue is disabled while the email request is loading, and isEmailValid is passed
    // unchanged as hasError.
    emailScreen(
        continueEnabled = !state.isEmailButtonLoading,
        buttonsEnabled = state.signupAndForgotPasswordEnabled,
        emailTextFieldState = emailState,
        onEmailChange = { emailState.updateEmail(it) },
        focusManager = focusManager,
        hasError = isEmailValid,
        onContinue = { viewModel.findMember(it) },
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
    )
}
