/*
 * Holds the pin entry screen's state: four digit strings, whether the keypad is enabled, the
 * flow's origin and codes, and a flag that asks the activity to finish.
 */
package tortato

import uistate.UiState
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

data class TortaToCodeUiState(
    val firstPinCodeDigit: String,
    val secondPinCodeDigit: String,
    val thirdPinCodeDigit: String,
    val fourthPinCodeDigit: String,
    val areButtonsEnabled: Boolean,
    val pinCodeCameFromAction: PinCodeCameFromAction,
    val confirmationCode: String,
    val newPinCode: String,
    val newPinCodeConfirmation: String,
    val shouldFinishActivity: Boolean
) : UiState() {
    /**
     * Defaults are empty digits and codes, an enabled keypad, origin UNKNOWN and no finish
     * request.
     */
    constructor() : this("", "", "", "", true, PinCodeCameFromAction.UNKNOWN, "", "", "", false)
}
