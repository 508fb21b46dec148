/*
 * Immutable snapshot of the authentication screen, holding the loading flag, entered digits,
 * keypad enablement and wrong-code toast flag. Changes are made through copy.
 */
package authentication

import app.auth.login.LoginCodeDigit
import uistate.UiState

data class LoginOnDTAuthenticationUiState(
    val isLoading: Boolean = false,
    val loginCode: List<LoginCodeDigit> = LoginOnDTAuthenticationViewModel.defaultLoginCode,
    val loginCodeNumPadButtonsEnabled: Boolean = true,
    val isToShowLoginCodeWrongCodeToast: Boolean = false,
) : UiState()
