/*
 * Confirm callback: sets isSubmitting so the button shows loading, then runs confirmChange in the
 * view model's scope with the setup read at tap time.
 */
package mfa.change.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class OnConfirmClickReference(
    private val receiver: ChangeMfaMethodViewModel
) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            state.value = state.value.copy(isSubmitting = true)
            val mfaSetupUi = state.value.mfaSetupUi
            viewModelScope.launch {
                confirmChange(mfaSetupUi)
            }
        }
    }
}
