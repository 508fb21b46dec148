/*
 * Carries an API key and an identifier from JSON through Android parcels. Both strings are written
 * in field order and read back in that same order. toString replaces the data-class format with a
 * fixed label.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiCredentials(
    @SerializedName("api_key") val apiKey: String?,
    @SerializedName("identifier") val identifier: String?
) : Parcelable {

    override fun toString(): String {
        return "Iterable(apiKey=$apiKey, identifier=$identifier)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiKey)
        dest.writeString(identifier)
    }

    companion object CREATOR : Parcelable.Creator<ApiCredentials> {
        override fun createFromParcel(parcel: Parcel): ApiCredentials {
            // Kotlin evaluates arguments left to right, so the first readString becomes apiKey,
            // matching the write order.
            return ApiCredentials(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ApiCredentials?> {
            return arrayOfNulls(size)
        }
    }

}
