/*
 * Wraps one optional token string, filled by Gson from JSON and parcelled as a single string.
 */
package app.me

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RenravoAvailable(
    @SerializedName("token") val token: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<RenravoAvailable> {
        override fun createFromParcel(parcel: Parcel): RenravoAvailable {
            return RenravoAvailable(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RenravoAvailable?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // No presence flag is written because writeString stores null itself, and ZenraLor's
        // creator depends on this one-string layout when it reads the nested object.
        parcel.writeString(token)
    }
}
