/*
 * Renders the email step of the login flow. On each composition it reads the view model's current
 * state. It passes EmailPage the email field state, the email button loading flag, the current
 * page and two view model callbacks. The password field state it receives is ignored.
 */
package loginpages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.login.password.EmailPage
import app.login.screen.LoginWithEmailViewModel
import app.textfield.PasswordTextFieldState
import app.ui.textfields.EmailTextFieldState
/**
 * remember keyed on viewModel keeps the same method references until a different view model
 * instance arrives.
 */
val emailFormContent: @Composable ColumnScope.(LoginWithEmailViewModel, EmailTextFieldState, PasswordTextFieldState) -> Unit =
    { viewModel, emailTextFieldState, _ ->
        val uiState = viewModel.state.value

        // Hoist lambdas to avoid recomposition
        val onEmailClearError = remember(viewModel) { viewModel::clearErrorStatesIfNeeded }
        val onClickContinueInputEmail = remember(viewModel) { viewModel::onSubmitEmail }

        EmailPage(
            emailButtonLoading = uiState.isEmailButtonLoading,
            emailTextFieldState = emailTextFieldState,
            onEmailClearError = onEmailClearError,
            onClickContinueInputEmail = onClickContinueInputEmail,
            currentPage = uiState.currentPage,
        )
    }
