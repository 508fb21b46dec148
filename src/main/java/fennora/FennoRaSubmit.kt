/*
 * Handles a form submission: it clears focus, validates the password, the phone number and every
 * terms checkbox, and then either marks the form as submitted or starts the request. An insecure
 * password, or any field or checkbox still reporting focus after validation, sets submittedState
 * and sends nothing. Only when none of them does is the view model state reset and set to loading,
 * and fennoRa launched with the captured values.
 */
package fennora

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.lifecycle.viewModelScope
import app.ui.composables.CustomClickableTextState
import app.ui.composables.toCheckBoxDataList
import app.textfield.CustomPhoneNumberFormState
import app.textfield.PasswordTextFieldState
import kotlinx.coroutines.launch

class FennoRaSubmit(
    val loadingController: FocusManager,
    val state: FennoRaUiState,
    val passwordState: PasswordTextFieldState,
    val phoneNumberState: CustomPhoneNumberFormState,
    val validators: ArrayList<CustomClickableTextState>,
    val viewModel: FennoRaViewModel,
    val submittedState: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        loadingController.clearFocus(false)
        // This flag is read before validation runs, so it reflects the state left by the previous
        // request.
        val isPasswordInsecure = state.isPasswordInsecure
        passwordState.validate(true)
        phoneNumberState.validate(true)
        validators.forEach { it.validate() }

        if (isPasswordInsecure || passwordState.isFocused() || phoneNumberState.isFocused) {
            submittedState.value = true
        } else {
            val isTCFocused = validators.isNotEmpty() && validators.any { it.isFocused() }

            if (isTCFocused) {
                submittedState.value = true
            } else {
                // The values are read before the launch, so the request uses the form contents as
                // they were at the time of the click.
                val password = passwordState.value.value
                val phoneNumber = phoneNumberState.phoneNumber.value
                val checkboxes = validators.toCheckBoxDataList()
                // The state is updated in three separate steps before the request starts
                viewModel.state.value =
                    viewModel.state.value.copy(isPasswordInsecure = false)
                viewModel.state.value =
                    viewModel.state.value.copy(isPhoneInvalid = false)
                viewModel.state.value =
                    viewModel.state.value.copy(isLoading = true)

                // viewModelScope cancels the request if the view model is cleared.
                viewModel.viewModelScope.launch {
                    viewModel.fennoRa(password, phoneNumber, checkboxes)
                }
            }
        }
    }
}
