/*
 * Immutable screen state after a wrong pin: tries left (five by default), the entry origin and the
 * biometric prompt flag.
 */
package app.pincode

import uistate.UiState
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

data class InvalidPinCodeUiState(
    val pinCodeRemainingTries: Int = 5,
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val isToOpenBiometricPromptDialog: Boolean = false
) : UiState()
