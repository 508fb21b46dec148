/*
 * Handles the continue tap. It validates the text field and marks the form submitted when the
 * field is focused or no activity is selected. It then either raises the required-field error or
 * starts submission in the view model scope.
 */
package app.login.state

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.textfield.TextFieldValidationState
import kotlinx.coroutines.launch

class ContinueAction(
    private val form: TextFieldValidationState,
    private val uiState: PainDescriptionsUiState,
    private val submitted: MutableState<Boolean>,
    private val viewModel: PainDescriptionsViewModel
) : () -> Unit {
    override fun invoke() {
        val form = this.form
        form.validate(true)
        if (form.isFocused() || uiState.selectedPainfulActivitiesList.isEmpty()) {
            submitted.value = true
        }
        val state = viewModel.state
        // This check reads the live view model state, not the uiState passed in, so the two checks
        // may see different lists.
        if (state.value.selectedPainfulActivitiesList.isEmpty()) {
            val stateHolder = viewModel.state
            stateHolder.value = stateHolder.value.copy(isToShowRequiredFieldError = true)
        } else {
            val selected = state.value.selectedPainfulActivitiesList
            // An exclusive selection needs the other-movement text before submitting
            if (selected.any { it.isExclusive }) {
                // With empty text this returns before submitting and sets no error.
                if (state.value.otherMovementText.length == 0) {
                    return
                }
            }
            // Submission runs in a coroutine, so invoke returns before submit finishes.
            viewModel.viewModelScope.launch { viewModel.submit() }
        }
    }
}
