/*
 * Gson-mapped setup reply holding an email, a number and the nested mfa flags; it extends
 * ErrorResponse with the argument 0 and is parcelable.
 */
package mfa.setup

import android.os.Parcelable
import api.ErrorResponse
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MfaSetupResponse(
    @SerializedName("email")
    val email: String,
    @SerializedName("number")
    val number: String,
    @SerializedName("mfa")
    val mfaResponse: MfaResponse
) : ErrorResponse(0), Parcelable {
    override fun toString(): String {
        return "MFASetupResponse(email=$email, number=$number, mfaResponse=$mfaResponse)"
    }
}
