/*
 * Immutable state of the PIN entry screen: four digit slots, keypad enablement, where the screen
 * was opened from, two dialog flags and a request to finish the activity. Changes are made through
 * copy.
 */
package app.pincode.insertpin

import uistate.UiState
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

internal data class InsertPinCodeUiState(
    val firstPinCodeDigit: String = "",
    val secondPinCodeDigit: String = "",
    val thirdPinCodeDigit: String = "",
    val fourthPinCodeDigit: String = "",
    val areButtonsEnabled: Boolean = true,
    val pinCodeCameFromAction: PinCodeCameFromAction = PinCodeCameFromAction.UNKNOWN,
    val isSavePinCodeChecked: Boolean = false,
    val isToOpenBiometricPromptDialog: Boolean = true,
    val isToOpenBiometricTooManyAttemptsDialog: Boolean = false,
    val shouldFinishActivity: Boolean = false
) : UiState()
