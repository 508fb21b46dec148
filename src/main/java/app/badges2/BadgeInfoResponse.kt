/*
 * Unwraps the JSON "data" object into a single BadgeResponse, and parcels it by writing that badge
 * inline.
 */
package app.badges2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BadgeInfoResponse(
    @SerializedName("data")
    val badge: BadgeResponse
) : Parcelable {

    constructor(parcel: Parcel) : this(
        BadgeResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * No presence flag is written because badge is non-null. The Parcel constructor therefore
     * reads the BadgeResponse fields straight from the start of this object's data.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        badge.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "BadgeInfoResponse(badge=$badge)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BadgeInfoResponse> {
            override fun createFromParcel(parcel: Parcel): BadgeInfoResponse {
                return BadgeInfoResponse(parcel)
            }

            override fun newArray(size: Int): Array<BadgeInfoResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
