package biometric

import x.o

sealed class BiometricAuthResult {
    data class Success(
        @JvmField val biometricAuthenticationResult: o.b_2
    ) : BiometricAuthResult()

    data object Error : BiometricAuthResult()
    data object LockoutError : BiometricAuthResult()
    data object Failed : BiometricAuthResult()
    /**
     * BiometricAuthCallback never produces this case. Its overrides only yield the other four.
     */
    data object NotConfiguredOrDisabled : BiometricAuthResult()
}
