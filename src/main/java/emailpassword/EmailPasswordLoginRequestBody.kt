/*
 * Describes the JSON login body; every field defaults to null, so each caller sets only the keys
 * it needs.
 */
package emailpassword

import com.google.gson.annotations.SerializedName

/**
 * EmailPasswordLoginRequest sets only email, password and otp, so username, code and
 * clientReference stay null for that call.
 */
data class EmailPasswordLoginRequestBody(
    @SerializedName("username")
    private val username: String? = null,
    @SerializedName("email")
    private val email: String? = null,
    @SerializedName("password")
    private val password: String? = null,
    @SerializedName("code")
    private val code: String? = null,
    @SerializedName("client_reference")
    private val clientReference: String? = null,
    @SerializedName("otp")
    private val otp: EmailPasswordLoginOtpRequestBody? = null,
)
