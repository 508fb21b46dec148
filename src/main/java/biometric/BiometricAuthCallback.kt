package biometric

import androidx.biometric.BiometricPrompt

/**
 * Each override of BiometricPrompt.AuthenticationCallback forwards exactly one BiometricAuthResult to callback. Nothing is kept
 * between calls, so every event is reported separately.
 */
class BiometricAuthCallback(
    @JvmField val callback: (BiometricAuthResult) -> Unit
) : BiometricPrompt.AuthenticationCallback() {
    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        callback(BiometricAuthResult.Success(result))
    }

    override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
        // Error codes 7 and 9 are reported as a lockout
        val errorResult = if (
            errorCode == 7 ||
            errorCode == 9
        ) {
            BiometricAuthResult.LockoutError
        } else {
            BiometricAuthResult.Error
        }

        callback(errorResult)
    }

    /**
     * Failed is kept apart from Error, so callback can tell this outcome from an error code.
     */
    override fun onAuthenticationFailed() {
        callback(BiometricAuthResult.Failed)
    }
}
