package login.pin

import androidx.lifecycle.SavedStateHandle
import app.login.navigation.getPinCodeCameFrom
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

/**
 * The PIN authentication's navigation arguments (login graph, pinCodeAuthenticationFragment): where the
 * PIN came from, whether the biometric prompt opens, and the credentials to log in with when a screen
 * hands them on.
 */
data class PinCodeAuthenticationFragmentArgs(
    val pinCodeCameFromAction: PinCodeCameFromAction,
    val isToOpenBiometricPromptDialog: Boolean,
    val email: String?,
    val password: String?,
)

fun SavedStateHandle.toPinCodeAuthenticationFragmentArgs() = PinCodeAuthenticationFragmentArgs(
    pinCodeCameFromAction = getPinCodeCameFrom(),
    isToOpenBiometricPromptDialog = get<Boolean>("isToOpenBiometricPromptDialog") ?: false,
    email = get<String>("email"),
    password = get<String>("password"),
)
