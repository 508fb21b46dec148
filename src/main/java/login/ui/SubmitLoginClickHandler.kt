/*
 * Handles the submit login click by fetching push tokens with refreshToken set to false.
 */
package login.ui

class SubmitLoginClickHandler(private val viewModel: LoginViewModel) {
    suspend fun handle() {
        viewModel.fetchPushTokens(refreshToken = false)
    }
}
