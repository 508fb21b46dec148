package app.login.ui

import androidx.compose.runtime.getValue

@androidx.compose.runtime.Composable
internal fun LoginFormWithAccountActions(
    viewModel: emailpassword2.EmailPasswordViewModel,
    emailState: app.ui.textfields.EmailTextFieldState,
    focusManager: androidx.compose.ui.focus.FocusManager,
    isEmailValid: Boolean,
) {
    // Reading through the delegate means changes to the loading and enabled flags recompose this
    // form.
    val state by viewModel.state
    // Back reuses the reset-password back item. Sign-up navigates first and then logs the same
    // event as the member form, so keep the two in step.
    emailScreen(
        isLoading = state.isEmailButtonLoading,
        isEnabled = state.isSignupAndForgotPasswordEnabled,
        emailState = emailState,
        onEmailChanged = { emailState.updateEmail(it) },
        focusManager = focusManager,
        isEmailValid = isEmailValid,
        onContinue = { viewModel.findMember(it) },
        onBack = { viewModel.navigateTo(app.login.navigation.ResetPasswordItems.backItem) },
        onSignUp = {
            viewModel.navigateTo(
                app.navigation18.NavDirection.NavigateToFragmentDirection(
                    app.signup.newSignUpFragment(8, null, null, false)
                )
            )
            viewModel.loginEvents.analyticsTracker.logEvent(
                eventName = "MA_open_sign_up",
                screenName = "Sign up",
            )
        },
    )
}
