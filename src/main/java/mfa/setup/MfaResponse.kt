/*
 * Gson-mapped pair of flags for whether the email and sms factors are on; each flag defaults to
 * false when built in Kotlin without arguments.
 */
package mfa.setup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MfaResponse(
    @SerializedName("email")
    val email: Boolean = false,
    @SerializedName("sms")
    val sms: Boolean = false
) : Parcelable {
    override fun toString(): String {
        return "MFAResponse(email=$email, sms=$sms)"
    }
}
