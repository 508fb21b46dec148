/*
 * Runs the login screen's startup work, but only when refreshToken is set in state. With no stored
 * session token, it clears the registration-completed flag and launches the legal-links fetch and
 * the config load as separate coroutines, so neither waits on the other. Otherwise it refreshes
 * the token.
 */
package login.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnCreateLauncher(private val viewModel: LoginViewModel) {
    suspend fun run() {
        val memberPreferences = viewModel.memberPreferences
        if (viewModel.state.value.refreshToken) {
            // Without a stored session token, load legal links and login config; otherwise refresh the token
            if (memberPreferences.getSessionToken().isEmpty()) {
                memberPreferences.setRegistrationCompleted(completed = false)

                viewModel.viewModelScope.launch {
                    CalvaLixFetcher(viewModel).fetch()
                }
                viewModel.viewModelScope.launch {
                    LoginConfigLoader(viewModel).load()
                }
            } else {
                viewModel.refreshToken()
            }
        }
    }
}
