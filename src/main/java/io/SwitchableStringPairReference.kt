/*
 * One two-string callback class serving two targets picked by kind: zero forwards to
 * setChoiceAnswer on an AvailabilityFormsViewModel, any other value treats the strings as email
 * and password for a LoginWithEmailViewModel. The login path checks the input, writes it into the
 * UI state, then launches the submit continuation in the view model's scope.
 */
package io

import app.login.screen.LoginWithEmailViewModel
import app.login.screen.SubmitExistingAccountContinuation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class SwitchableStringPairReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : kotlin.jvm.internal.k_2(arity, boundReceiver, owner, name, signature, flags), Function2<String, String, Unit> {
    override fun invoke(p1: String, p2: String) {
        // kind is fixed at construction, so each instance always takes the same branch.
        if (kind != 0) {
            val viewModel = receiver as LoginWithEmailViewModel
            val uiState = viewModel.uiState
            // Both fields must be blank to flag the error; a blank email with a filled password,
            // for example, still submits.
            if (p1.isBlank() && p2.isBlank()) {
                // Nothing entered: flag the error instead of submitting.
                uiState.value.value = uiState.value.value.copy(hasEmptyFieldsError = true)
            } else {
                uiState.value.value = uiState.value.value.copy(isLoading = true, email = p1, password = p2)
                viewModel.viewModelScope.launch(block = SubmitExistingAccountContinuation(viewModel, null))
            }
        } else {
            (receiver as AvailabilityFormsViewModel).setChoiceAnswer(p1, p2)
        }
    }
}
