/*
 * Starts MFA setup for the selected method by flagging submitting, then launching
 * startSetupProcess in the view model scope with the current setup model.
 */
package app.ui.auth

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ResendHandler(private val receiver: MFASetupViewModel) : () -> Unit {
    override fun invoke() {
        // Set before the launch so the continue button shows loading at once.
        receiver.state.value = receiver.state.value.copy(isSubmitting = true)
        val currentMethodsModel = receiver.state.value.mfaSetupUi
        // The key is lowercased, so "Email" becomes "email"; with no model or no selection, the
        // result is an empty string.
        val selectedMethod = currentMethodsModel?.mfaMethodQuestion?.selectedAnswer?.key?.lowercase().orEmpty()
        receiver.viewModelScope.launch {
            receiver.startSetupProcess(selectedMethod, mfaSetupUi = currentMethodsModel)
        }
    }
}
