/*
 * Holds the registration fields sent under the request's data key, with the password and its
 * confirmation kept as separate strings.
 */
package app.registration.model

import android.os.Parcelable
import app.model3.Phone
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * The legal values are RawValue, so Parcelize writes them with Parcel.writeValue, and a value of a
 * type Parcel cannot write fails when parceled.
 */
@Parcelize
data class Data(
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,
    @SerializedName("phone") val phone: Phone,
    @SerializedName("timezone") val timezone: String,
    @SerializedName("selected_language") val selectedLanguage: String,
    @SerializedName("legal") val legal: Map<String, @kotlinx.parcelize.RawValue Any>
): Parcelable
