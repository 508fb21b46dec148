/*
 * Retries loading by showing the loading view, clearing the error, and fetching the available MFA
 * methods again in the view model scope.
 */
package app.ui.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResetStateAction(private val receiver: MFASetupViewModel) : () -> Unit {
    override fun invoke() {
        receiver.state.value = receiver.state.value.copy(isLoading = true, hasError = false)
        receiver.viewModelScope.launch {
            receiver.getAvailableMFAMethods()
        }
    }
}
