/*
 * Gson request body for the setup call, which serialises to a single email field.
 */
package mfa.setup

import com.google.gson.annotations.SerializedName

data class MfaSetupRequestBody(
    @SerializedName("email")
    val email: String
) {
    override fun toString(): String {
        return "MFASetupRequestBody(email=$email)"
    }
}
