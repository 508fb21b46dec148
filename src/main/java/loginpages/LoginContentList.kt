package loginpages

import androidx.compose.runtime.Composable
import app.login.screen.LoginWithEmailViewModel
import app.textfield.PasswordTextFieldState
import app.ui.textfields.EmailTextFieldState
import t0.t_2

/**
 * Content of the login pages.
 */
object LoginContentList {
    /**
     * Every entry shares one signature, so a caller can render any page with the same three
     * arguments.
     */
    val contents: List<@Composable t_2.(LoginWithEmailViewModel, EmailTextFieldState, PasswordTextFieldState) -> Unit> =
        listOf(
            emailFormContent,
            passwordFormContent,
            loginOptionContent,
        )
}
