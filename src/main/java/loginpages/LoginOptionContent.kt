/*
 * Renders the page that offers logging into an existing account. Both text field states are
 * ignored. Only the current page and one remembered click callback come from the view model.
 */
package loginpages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.login.password.LogIntoExistingAccountPage
import app.login.screen.LoginWithEmailViewModel
import app.textfield.PasswordTextFieldState
import app.ui.textfields.EmailTextFieldState
/**
 * The callback is remembered per view model, so the page gets the same reference across
 * recompositions unless the view model changes.
 */
val loginOptionContent: @Composable ColumnScope.(LoginWithEmailViewModel, EmailTextFieldState, PasswordTextFieldState) -> Unit =
    { viewModel, _, _ ->
        val uiState = viewModel.state.value

        // Hoist lambdas to avoid recomposition
        val onLogIntoExistingAccountClick = remember(viewModel) { viewModel::onLogIntoExistingAccountClick }

        LogIntoExistingAccountPage(
            currentPage = uiState.currentPage,
            onLogIntoExistingAccountClick = onLogIntoExistingAccountClick,
        )
    }
