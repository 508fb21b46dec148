/*
 * Holds where the PIN code flow was entered from; the no-argument constructor defaults it to
 * UNKNOWN.
 */
package app.login.fragments

import uistate.UiState
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

data class StartTortaToCodeUiState(
    val pinCodeCameFromAction: PinCodeCameFromAction,
) : UiState() {
    constructor() : this(pinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN)
}
