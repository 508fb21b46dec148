/*
 * Takes the first four-digit run from an SMS body, writes those digits into the view model state
 * and then navigates with the joined code.
 */
package com.talratix.guarda.login.ui.definepincode.insertconfirmationcode

import confirmationcode.InsertConfirmationCodeState
import java.util.regex.Pattern

internal fun extractSmsCode(viewModel: InsertConfirmationCodeViewModel, code: String) {
    val pattern = Pattern.compile(REGEX_SMS_CODE)
    val matcher = pattern.matcher(code)
    var smsCode: String? = null
    // Only the first match is used: "Code 4821, ref 9930" yields "4821".
    if (matcher.find()) {
        smsCode = matcher.group(0)
    }
    // With no match, the state is left unchanged and no navigation happens.
    if (!smsCode.isNullOrEmpty()) {
        with(viewModel) {
            isSubmitting = true
            // Indexes 0 to 3 are always valid because any match is exactly four digits.
            setState(
                (state.value as InsertConfirmationCodeState).copy(
                    digit1 = smsCode[0].toString(),
                    digit2 = smsCode[1].toString(),
                    digit3 = smsCode[2].toString(),
                    digit4 = smsCode[3].toString()
                )
            )
            // confirmationCode() reads the state set just above, so setState has to run first.
            navigate(confirmationCode())
        }
    }
}

// Four consecutive digits inside the SMS text.
internal const val REGEX_SMS_CODE = "(|^)\\d{4}"
