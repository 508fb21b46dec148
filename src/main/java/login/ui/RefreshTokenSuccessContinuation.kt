/*
 * Continues after a successful token refresh by delegating to the view model.
 */
package login.ui

class RefreshTokenSuccessContinuation(private val viewModel: LoginViewModel) {
    suspend fun run() {
        viewModel.onRefreshTokenSuccess()
    }
}
