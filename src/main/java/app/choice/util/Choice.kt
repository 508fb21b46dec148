/*
 * Only a Success status passes the given biometricsEnabled flag through; every other listed status
 * yields false whatever the flag.
 */
package app.choice.util

import app.biometric.status.BiometricStatus

fun BiometricStatus.isEnabledFor(
    biometricsEnabled: Boolean,
) = when (this) {
    BiometricStatus.StatusUnknown,
    BiometricStatus.NoneEnrolled,
    BiometricStatus.SecurityUpdateRequired,
    BiometricStatus.Unsupported,
    BiometricStatus.HardwareError,
    -> false

    BiometricStatus.Success -> biometricsEnabled
}
