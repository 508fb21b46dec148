/*
 * Holds two composable lambdas with the same six-parameter signature, so a caller can pick either
 * one for a login page. Each lambda ignores the arguments its form does not use.
 */
package app.login.ui

object LoginComposables {

    /**
     * Renders the password step. The trailing Boolean is ignored.
     */
    val memberLoginContent:
            @androidx.compose.runtime.Composable
            (Int, emailpassword2.EmailPasswordViewModel, app.ui.textfields.EmailTextFieldState, app.textfield.PasswordTextFieldState, androidx.compose.ui.focus.FocusManager, Boolean) -> Unit =
        { page, viewModel, emailState, passwordState, focusManager, _ ->
            LoginFormWithMemberActions(
                page = page,
                viewModel = viewModel,
                emailState = emailState,
                passwordState = passwordState,
                focusManager = focusManager,
            )
        }

    /**
     * Renders the email step. The page and password state are ignored, and the Boolean is passed
     * on as isEmailValid.
     */
    val loginFormContent:
            @androidx.compose.runtime.Composable
            (Int, emailpassword2.EmailPasswordViewModel, app.ui.textfields.EmailTextFieldState, app.textfield.PasswordTextFieldState, androidx.compose.ui.focus.FocusManager, Boolean) -> Unit =
        { _, viewModel, emailState, _, focusManager, isEmailValid ->
            LoginFormWithAccountActions(
                viewModel = viewModel,
                emailState = emailState,
                focusManager = focusManager,
                isEmailValid = isEmailValid,
            )
        }

}
