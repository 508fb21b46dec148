/*
 * Renders the password step. On each composition it reads the view model's state and hands
 * PasswordPage both field states, the loading flag, the current page and the bad-credentials and
 * broken-password flags. It also passes three callbacks. The clear-error callback is bound to the
 * same view model method the email step uses, and create-account is bound to
 * trackCreateAccountEvent.
 */
package loginpages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.login.password.PasswordPage
import app.login.screen.LoginWithEmailViewModel
import app.textfield.PasswordTextFieldState
import app.ui.textfields.EmailTextFieldState
/**
 * Each callback is remembered keyed on viewModel, so PasswordPage receives stable references until
 * the view model instance changes.
 */
val passwordFormContent: @Composable ColumnScope.(LoginWithEmailViewModel, EmailTextFieldState, PasswordTextFieldState) -> Unit =
    { viewModel, emailTextFieldState, passwordTextFieldState ->
        val uiState = viewModel.state.value

        // Hoist lambdas to avoid recomposition
        val onPasswordClearError = remember(viewModel) { viewModel::clearErrorStatesIfNeeded }
        val onClickContinueInputPassword = remember(viewModel) { viewModel::onSubmitPassword }
        val onClickCreateAccount = remember(viewModel) { viewModel::trackCreateAccountEvent }

        PasswordPage(
            passwordButtonLoading = uiState.isPasswordButtonLoading,
            currentPage = uiState.currentPage,
            emailTextFieldState = emailTextFieldState,
            passwordTextFieldState = passwordTextFieldState,
            onPasswordClearError = onPasswordClearError,
            isBadCredentials = uiState.isBadCredentials,
            isBrokenPassword = uiState.isBrokenPassword,
            onClickContinueInputPassword = onClickContinueInputPassword,
            onClickCreateAccount = onClickCreateAccount,
        )
    }
