package app.biometric.status

/**
 * This is sealed so a `when` over it can be exhaustive. Adding a subtype forces every `when`
 * without an else branch to handle it.
 */
sealed class BiometricStatus {
    /**
     * Biometric authentication is available and ready to use.
     */
    data object Success : BiometricStatus()
    
    /**
     * User has not enrolled any biometric credentials (fingerprint/face/iris).
     */
    data object NoneEnrolled : BiometricStatus()
    
    /**
     * Biometric hardware is missing or currently unavailable.
     */
    data object HardwareError : BiometricStatus()
    
    /**
     * Device requires a security update.
     */
    data object SecurityUpdateRequired : BiometricStatus()
    
    /**
     * The biometric status could not be determined.
     */
    data object StatusUnknown : BiometricStatus()
    
    /**
     * Biometrics not supported on this device.
     */
    data object Unsupported : BiometricStatus()
}
