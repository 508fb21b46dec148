/*
 * Checks the given email with checkEmailUseCase and, on success, hands off to
 * RecoverPasswordCoroutine. That class launches its own coroutine in the same scope and reads the
 * email from state, not this email parameter.
 */
package recoverpassword

import androidx.lifecycle.viewModelScope
import app.environment.ErrorResponse
import app.result.Result2
import kotlinx.coroutines.launch

class SendInstructionsCoroutine(
    private val viewModel: RecoverPasswordViewModel,
    private val email: String,
) {
    operator fun invoke() = viewModel.viewModelScope.launch {
        // The use case is invoked directly with the constructor's email.
        val checkEmailUseCaseResult = viewModel.checkEmailUseCase(email)

        if (viewModel.flavorUtils.isDawn()) {
            // In the Dawn flavor, the only outcomes are the hand-off or the error flag.
            when (checkEmailUseCaseResult) {
                is Result2.Success -> RecoverPasswordCoroutine(viewModel)()
                else -> viewModel.updateState { copy(isError = true) }
            }
        } else {
            // Branches match in order, so ErrorResponse is handled before the Result2.ErrorResult
            // branch. On success, isLoading is cleared by RecoverPasswordCoroutine.
            when (checkEmailUseCaseResult) {
                is Result2.Success -> RecoverPasswordCoroutine(viewModel)()

                is ErrorResponse -> {
                    viewModel.updateState { copy(isLoading = false) }
                    // An ErrorResponse result navigates to successEvent, the same destination as a
                    // successful recovery request.
                    viewModel.navigateTo(viewModel.successEvent)
                }

                is Result2.ErrorResult -> {
                    viewModel.updateState { copy(isLoading = false) }
                    // Any other ErrorResult goes back to login through errorEvent.
                    viewModel.navigateTo(viewModel.errorEvent)
                }

                is Result2.Loading -> viewModel.updateState { copy(isLoading = false) }
            }
        }
    }
}
