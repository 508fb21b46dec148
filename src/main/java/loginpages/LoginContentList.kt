/*
 * Lists the three login page renderers in order: email, then password, then login option. All
 * three share one signature, so a caller can treat them alike.
 */
package loginpages

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.login.screen.LoginWithEmailViewModel
import app.textfield.PasswordTextFieldState
import app.ui.textfields.EmailTextFieldState
/**
 * Content of the login pages.
 */
object LoginContentList {
    val contents: List<@Composable ColumnScope.(LoginWithEmailViewModel, EmailTextFieldState, PasswordTextFieldState) -> Unit> =
        listOf(
            emailFormContent,
            passwordFormContent,
            loginOptionContent,
        )
}
