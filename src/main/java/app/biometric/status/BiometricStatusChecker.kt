/*
 * Turns the result code of BiometricManager.canAuthenticate for a fixed authenticators value into
 * a BiometricStatus.
 */
package app.biometric.status

import androidx.biometric.BiometricManager

/**
 * Checks biometric authentication status for the given authenticators.
 */
class BiometricStatusChecker(
    private val biometricManager: BiometricManager,
    val authenticators: Int,
) {
    /**
     * Queries the manager on every call without caching, so the result follows current enrollment
     * and hardware state.
     */
    fun getStatus(): BiometricStatus {
        return when (biometricManager.canAuthenticate(authenticators)) {
            BiometricManager.BIOMETRIC_SUCCESS -> BiometricStatus.Success
            
            BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> BiometricStatus.NoneEnrolled
            
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> BiometricStatus.Unsupported
            
            // Temporarily unavailable and absent hardware both map to HardwareError, so callers
            // cannot tell them apart.
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> BiometricStatus.HardwareError
            
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> BiometricStatus.HardwareError
            
            BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> BiometricStatus.SecurityUpdateRequired
            
            // Any code not listed here also falls through to StatusUnknown.
            BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> BiometricStatus.StatusUnknown
            
            else -> BiometricStatus.StatusUnknown
        }
    }
}
