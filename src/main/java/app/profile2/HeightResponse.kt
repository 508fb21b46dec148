/*
 * Holds a height value with its unit, read from JSON by Gson and passed between Android components
 * as a Parcelable.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HeightResponse(
    @SerializedName("value")
    val value: Int? = null,
    @SerializedName("unit")
    val unit: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.run { if (readInt() == 0) null else readInt() },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a flag (0 for null, 1 for present), followed by the value
        // when present. The constructor reads the flag first, so both sides must keep this order.
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        parcel.writeString(unit)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HeightResponse> {
        override fun createFromParcel(parcel: Parcel) = HeightResponse(parcel)

        override fun newArray(size: Int) = arrayOfNulls<HeightResponse>(size)
    }
}
