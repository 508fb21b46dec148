/*
 * Runs one recovery-email request in the view model's scope and turns its result into UI state or
 * navigation, depending on the flavor. The email comes from the view model's current state, and
 * every change goes through viewModel.updateState. Calling the instance returns the launched Job.
 */
package recoverpassword

import androidx.lifecycle.viewModelScope
import app.result.Result2
import kotlinx.coroutines.launch

class RecoverPasswordCoroutine(
    private val viewModel: RecoverPasswordViewModel
) {
    operator fun invoke() = viewModel.viewModelScope.launch {
        // The dagger Lazy builds or fetches the use case on first get(). A null email in state is
        // sent as an empty string.
        val recoverPasswordResult = viewModel.recoverPasswordUseCase.get()
            .requestRecoveryEmail(viewModel.state.value.email.orEmpty())

        // In the Dawn flavor, isLoading is cleared first; success shows the "sent" screen in place
        // (showRecoverPasswordSuccess) and failures set the error flag, instead of navigating.
        if (viewModel.flavorUtils.isDawn()) {
            viewModel.updateState { copy(isLoading = false) }
            when (recoverPasswordResult) {
                is Result2.Success -> viewModel.updateState { copy(showRecoverPasswordSuccess = true) }
                else -> viewModel.updateState { copy(isError = true) }
            }
        } else {
            val trackEvents = viewModel.loginEvents
            viewModel.updateState { copy(isLoading = false) }
            when (recoverPasswordResult) {
                is Result2.Success -> {
                    viewModel.navigateTo(viewModel.successEvent)
                    // The analytics event is logged only after navigation has been requested.
                    trackEvents.tracker.logEventWithDefaults(
                        "MA_recover_password",
                        "Recover Password"
                    )
                }

                else -> {
                    // Every result that is not Success, Loading included, takes this error path.
                    viewModel.navigateTo(viewModel.errorEvent)
                    trackEvents.tracker.logEventWithDefaults(
                        "MA_recover_password_error",
                        "Recover Password"
                    )
                }
            }
        }
    }
}
