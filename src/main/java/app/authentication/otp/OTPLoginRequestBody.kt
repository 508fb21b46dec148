/*
 * JSON body asking for an OTP login, with email, optional type and a new-MFA-token flag.
 */
package app.authentication.otp

import com.google.gson.annotations.SerializedName

data class OTPLoginRequestBody(
    @SerializedName("email")
    private val email: String,
    @SerializedName("type")
    private val type: String?,
    @SerializedName("new_mfa")
    private val isNewMfaTokenRequired: Boolean
)
