/*
 * Holds a call platform's name and an optional link, parcelled as two strings in a fixed order.
 */
package app.appointment.call

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlatformResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("link")
    val link: String?
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PlatformResponse> {
        override fun createFromParcel(parcel: Parcel): PlatformResponse {
            return PlatformResponse(parcel)
        }

        override fun newArray(size: Int): Array<PlatformResponse?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads name and then link, in write order. Link may come back null, while the !! on name
     * holds because the writer always stores a non-null name.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(link)
    }

    override fun describeContents(): Int {
        return 0
    }
}
