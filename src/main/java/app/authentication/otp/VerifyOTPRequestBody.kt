/*
 * JSON body for confirming an OTP: email, type, code and MFA token, all non-null strings.
 */
package app.authentication.otp

import com.google.gson.annotations.SerializedName

data class VerifyOTPRequestBody(
    @SerializedName("email")
    private val email: String,
    @SerializedName("type")
    private val type : String,
    @SerializedName("code")
    private val code: String,
    @SerializedName("mfa_token")
    private val mfaToken: String
)
