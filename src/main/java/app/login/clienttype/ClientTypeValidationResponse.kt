/*
 * Gson and Parcelable reply model holding an untyped email value, parcelled as a raw value, plus
 * optional SSO entries.
 */
package app.login.clienttype

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@Parcelize
data class ClientTypeValidationResponse(
    @SerializedName("email")
    val email: @RawValue Any?,
    @SerializedName("sso")
    val sso: List<Sso>?
) : Parcelable
