/*
 * Builds the MFA methods to offer from a setup response, email before SMS, adding each only when
 * its flag in mfaResponse is true; with both flags false the list is empty. Every method gets
 * false as its third argument.
 */
package com.talratix.guarda.authentication.mfasetup

import mfa.setup.MfaMethod
import mfa.setup.MfaSetupResponse

fun MfaSetupResponse.toMfaOptions(): List<MfaMethod> {
    val responseOptions = this.mfaResponse
    val email = this.email
    val sms = this.number

    return buildList {
        if (responseOptions.email) {
            add(
                MfaMethod(
                    identifier = email,
                    mfaType = MFAType.EMAIL,
                    false
                )
            )
        }

        if (responseOptions.sms) {
            add(
                MfaMethod(
                    identifier = sms,
                    mfaType = MFAType.SMS,
                    false
                )
            )
        }
    }
}
