/*
 * Screen state: which flow opened the PIN screen, and whether the screen should close.
 */
package app.pin

import uistate.UiState
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

data class NewPinSetUiState(
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val shouldFinish: Boolean = false
) : UiState()
