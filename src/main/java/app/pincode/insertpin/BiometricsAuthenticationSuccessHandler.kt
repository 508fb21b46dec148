/*
 * Handles a successful biometric check for InsertPinCodeViewModel by copying pinCode into
 * userPinCode. With saved credentials it deep-links back to PIN authentication. Otherwise it wipes
 * both preference stores and opens promptAuthenticationRoute.
 */
package app.pincode.insertpin

internal class BiometricsAuthenticationSuccessHandler(
    private val viewModel: InsertPinCodeViewModel
) {
    suspend operator fun invoke() {
        with(viewModel) {
            val currentState = state.value
            appSharedPreferences.userPinCode = appSharedPreferences.pinCode
            when {
                hasSavedCredentials() -> navigateTo(
                    InsertPinCodeViewModel.buildPromptDialogState(
                        currentState.pinCodeCameFromAction,
                        currentState.isToOpenBiometricPromptDialog
                    )
                )

                else -> {
                    appSharedPreferences.clearAll()
                    asyncPreferencesManager.resetAll()
                    navigateTo(promptAuthenticationRoute)
                }
            }
        }
    }
}
