/*
 * Sealed set of biometric prompt outcomes; only Success carries data, the prompt's
 * AuthenticationResult, and BiometricAuthCallback emits every case except NotConfiguredOrDisabled.
 */
package biometric

import androidx.biometric.BiometricPrompt

sealed class BiometricAuthResult {
    data class Success(
        @JvmField val biometricAuthenticationResult: BiometricPrompt.AuthenticationResult
    ) : BiometricAuthResult()

    data object Error : BiometricAuthResult()
    data object LockoutError : BiometricAuthResult()
    data object Failed : BiometricAuthResult()
    data object NotConfiguredOrDisabled : BiometricAuthResult()
}
