/*
 * View model exposing the login error reporter and flavor info, which the screen and
 * ResetPasswordClickAction read directly.
 */
package app.login.ui3

import app.navigation12.BaseStateViewModel
import app.share.FlavorInfo
import login2.LoginErrorReporter

class AccountSuspendedViewModel(
    val loginEvents: LoginErrorReporter,
    val flavorUtils: FlavorInfo,
) : BaseStateViewModel<AccountSuspendedUiState>() {

    /**
     * Each read returns a new default instance with the toast hidden.
     */
    override val uiState: AccountSuspendedUiState get() = AccountSuspendedUiState()
}
