/*
 * Suspending exit handler that reads the view model's current state and passes one NavDirection to
 * navigateTo. It must run after the view model's init has set that state.
 */
package app.pincode

import app.navigation18.NavDirection

// Goes back while tries remain; otherwise clears the stored preferences before navigating on.
internal class NavigateToDirectionLambda(private val viewModel: InvalidPinCodeViewModel) {

    suspend operator fun invoke() {
        if (!viewModel.hasNoRemainingTries()) {
            // Both values come straight from the restored state, so the previous screen gets back
            // the same origin and biometric flag.
            val action = BackAction(
                (viewModel.state.value as InvalidPinCodeUiState).pinCodeCameFromAction,
                (viewModel.state.value as InvalidPinCodeUiState).isToOpenBiometricPromptDialog
            )

            viewModel.navigateTo(
                NavDirection.NavigateToFragmentDirection(action)
            )
        } else {
            // Both preference stores are emptied before navigation starts, so the deep-link
            // destination finds no stored preferences.
            viewModel.appSharedPreferences.clearAll()
            viewModel.asyncPreferencesManager.resetAll()

            viewModel.navigateTo(
                viewModel.initialState
            )
        }
    }
}
