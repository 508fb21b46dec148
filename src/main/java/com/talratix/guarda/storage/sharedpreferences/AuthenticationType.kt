/*
 * Lists the two ways a member can authenticate: by QR code, or by email and password.
 */
package com.talratix.guarda.storage.sharedpreferences

enum class AuthenticationType {
    QR_CODE,
    EMAIL_PASSWORD
}
