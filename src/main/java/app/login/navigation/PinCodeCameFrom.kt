/*
 * Reads the PinCodeCameFromAction saved under "pinCodeCameFromAction", falling back to UNKNOWN
 * when absent.
 */
package app.login.navigation

import androidx.lifecycle.SavedStateHandle
import com.talratix.guarda.pin.code.logic.shared.PinCodeCameFromAction

    fun SavedStateHandle.getPinCodeCameFrom() = get<PinCodeCameFromAction>(
        "pinCodeCameFromAction"
    ) ?: PinCodeCameFromAction.UNKNOWN
