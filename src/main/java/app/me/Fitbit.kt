/*
 * Holds a client id and client secret from JSON and parcels both strings. They are read back in
 * the order they are declared.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Fitbit(
    @SerializedName("client_id") val clientId: String?,
    @SerializedName("client_secret") val clientSecret: String?
) : Parcelable {

    /**
     * True only when both values are non-null and non-empty. For example, clientId "a" with
     * clientSecret "" gives false.
     */
    fun hasCredentials(): Boolean {
        return !clientId.isNullOrEmpty() && !clientSecret.isNullOrEmpty()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clientId)
        dest.writeString(clientSecret)
    }

    companion object CREATOR : Parcelable.Creator<Fitbit> {
        override fun createFromParcel(parcel: Parcel): Fitbit {
            // The order of the readString calls must match writeToParcel, or the id and secret
            // swap.
            return Fitbit(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Fitbit?> {
            return arrayOfNulls(size)
        }
    }

}
