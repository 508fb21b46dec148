/*
 * Screen state for PIN authentication; every field is nullable or defaulted, so
 * PinAuthenticationUiState() needs no arguments and starts with an UNKNOWN origin.
 */
package login.pin

import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction
import uistate.UiState

data class PinAuthenticationUiState(
    val pinCode: String? = null,
    val pinCodeRemainingTries: Int? = null,
    val email: String? = null,
    val password: String? = null,
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val isToOpenBiometricPromptDialog: Boolean = false,
) : UiState()
