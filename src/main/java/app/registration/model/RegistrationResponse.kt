/*
 * Models the registration reply: tokens under auth, account details under data, and a version
 * number.
 */
package app.registration.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationResponse(
    @SerializedName("auth") val authData: AuthData,
    @SerializedName("data") val responseData: ResponseData,
    @SerializedName("version") val version: Int
): Parcelable
