/*
 * Performs one program transition using AlsaRelViewModel's repository, use cases and state. It
 * requests a wearable sync, in termination mode when isEndingProgram is true, and then branches on
 * the result. Success navigates away, an error resets the matching submitting flag and shows a
 * generic error toast, and any other result changes nothing.
 */
package app.alsarel

import androidx.lifecycle.viewModelScope
import app.navigation18.FinishActivity
import app.navigation18.FinishActivityWithResultDirection
import app.result.Result2 as Result
import app.ui.components4.ToastDataConfig
import kotlinx.coroutines.launch

internal class SubmitProgramTransitionCoroutine(
    private val viewModel: AlsaRelViewModel,
    private val isEndingProgram: Boolean
) {
    suspend operator fun invoke() {
        val mutableState = viewModel.state

        when (viewModel.programTransitionRepository.requestWearableSync(enableProgramTerminationMode = isEndingProgram)) {
            is Result.Success -> {
                // Both jobs run in viewModelScope, so they outlive this call and run independently
                // of each other. Navigation waits only for program completion, not for reminder
                // deletion.
                if (isEndingProgram) {
                    // Deletes the program reminders
                    viewModel.viewModelScope.launch {
                        viewModel.deleteRemindersUseCase { viewModel.onRemindersDeleted() }
                    }

                    // Completes the program, then finishes the activity with a result
                    viewModel.viewModelScope.launch {
                        viewModel.completeProgramUseCase()
                        viewModel.navigateTo(FinishActivityWithResultDirection(1015))
                    }
                } else {
                    viewModel.navigateTo(FinishActivity)
                }
            }

            is Result.ErrorResult -> {
                val currentUiState = mutableState.value.value
                // Only the flag of the path that failed is cleared: ending clears
                // isEndMyProgramSubmitting, keeping clears isKeepMyProgramSubmitting, and the
                // other flag is copied unchanged.
                mutableState.value.value = currentUiState.copy(
                    isEndMyProgramSubmitting = if (isEndingProgram) false else {
                        currentUiState.isEndMyProgramSubmitting
                    },
                    isKeepMyProgramSubmitting = if (isEndingProgram) currentUiState.isKeepMyProgramSubmitting else false
                )

                // The state is read again after the first write, so the toast is added on top of
                // the cleared flag instead of the older snapshot.
                val stateWithToast = mutableState.value.value
                mutableState.value.value = stateWithToast.copy(
                    toastDataConfig = ToastDataConfig(
                        messageRes = app.R.string.error_generic_message,
                        isVisible = true,
                        isError = true
                    )
                )
            }

            else -> Unit
        }
    }
}
