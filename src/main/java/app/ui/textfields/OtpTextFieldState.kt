/*
 * OTP field state with a fixed otpLength. It counts as focused while its error is not valid, and
 * as visible whenever its visible flag is set, which OtpFocusEffect turns on.
 */
package app.ui.textfields

import com.talratix.guarda.common.ui.components.textfields.helpers.OtpTextErrorType
import app.textfield.FormFieldState

class OtpTextFieldState(otpText: String, val otpLength: Int, enabled: Boolean, errorType: OtpTextErrorType) : FormFieldState<String, String, OtpTextErrorType>(otpText, enabled = enabled, errorType = errorType) {

    override fun isFocused() = !error.value.isValid()

    override fun isVisible() = visible.value

}
