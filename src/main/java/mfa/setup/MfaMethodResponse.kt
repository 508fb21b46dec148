/*
 * Gson-mapped entry from a server method list that keeps the type as a raw string, with an
 * identifier and an enabled flag; it is also parcelable.
 */
package mfa.setup

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MfaMethodResponse(
    @SerializedName("type")
    val type: String,
    @SerializedName("identifier")
    val identifier: String,
    @SerializedName("enabled")
    val enabled: Boolean
) : Parcelable {
    override fun toString(): String {
        return "MFAMethodResponse(type=$type, identifier=$identifier, enabled=$enabled)"
    }
}
