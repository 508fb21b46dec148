/*
 * Star count and maximum from JSON, parceled so that each nullable Int is a presence flag,
 * followed by the value only when the flag is 1.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PreviousSessionResponse(
    @field:SerializedName("stars")
    val stars: Int?,
    @field:SerializedName("max_stars")
    val maxStars: Int?
) : Parcelable {
    /**
     * Example: stars 3 and maxStars null are written as 1, 3, 0, and reading takes flag then value
     * for stars, then the flag for maxStars.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() }, parcel.readInt()
            .let { if (it == 0) null else parcel.readInt() }) {
    }

    /**
     * Gives an instance with both counts null.
     */
    constructor() : this(null, null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (stars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(stars)
        }
        if (maxStars == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxStars)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PreviousSessionResponse> {
        override fun createFromParcel(parcel: Parcel): PreviousSessionResponse {
            return PreviousSessionResponse(parcel)
        }

        override fun newArray(size: Int): Array<PreviousSessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
