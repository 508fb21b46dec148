/*
 * Parses MFA type strings into constants, ignoring case, so "SMS" and "sms" both give SMS; any
 * unmatched string yields UNDEFINED.
 */
package com.talratix.guarda.authentication.mfasetup

enum class MFAType(val type: String) {
    EMAIL("email"),
    SMS("sms"),
    UNDEFINED("");

    companion object {
        fun fromType(typeName: String) : MFAType {
            return MFAType.entries.firstOrNull { it.type.equals(typeName, ignoreCase = true) }
                ?: UNDEFINED
        }
    }
}
