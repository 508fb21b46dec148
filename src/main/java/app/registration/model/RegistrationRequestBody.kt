/*
 * Wraps the registration Data with a version number, serialized under the data and version keys.
 */
package app.registration.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class RegistrationRequestBody(
    @SerializedName("data") val registrationData: Data,
    @SerializedName("version") val version: Int
): Parcelable
