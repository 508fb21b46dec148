/*
 * Holds which flow opened biometric activation, with UNKNOWN when no origin is given.
 */
package app.pin.biometrics

import uistate.UiState
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

data class BiometricActivationUiState(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
) : UiState()
