/*
 * Saves an OTP field's text, length and error as a three-item list. It rebuilds the state from
 * those positions, and every restored state is enabled.
 */
package app.ui.textfields

import androidx.compose.runtime.saveable.Saver
import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType

val otpStateSaver = Saver<OtpTextFieldState, Any>(
    save = { listOf(it.value.value, it.otpLength, it.error.value) },
    restore = {
        val savedList = it as List<*>
        OtpTextFieldState(savedList[0] as String, savedList[1] as Int, true, savedList[2] as OtpTextErrorType)
    }
)
