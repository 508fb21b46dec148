/*
 * Builds the QR code and PIN body from plain strings and passes it to authenticateQrCode.
 */
package login.tablet

import auth.api.LoginOnDTAuthenticationApi

suspend fun LoginOnDTAuthenticationApi.loginOnDtAuthenticationRequest(
    qrCode: String,
    pin: String,
) = authenticateQrCode(
    LoginOnDTAuthenticationRequestBody(
        qrCode = qrCode,
        pin = pin
    )
)
