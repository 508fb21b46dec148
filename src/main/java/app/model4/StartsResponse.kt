/*
 * Holds a stars value and its maximum, as mapped by Gson. It stores each nullable int in a Parcel
 * as a presence int, 0 or 1, followed by the value.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartsResponse(
    @SerializedName("stars")
    val value: Int?,
    @SerializedName("max_stars")
    val maxStarts: Int?
) : Parcelable {

    /**
     * Both values are null here.
     */
    constructor() : this(null, null)

    /**
     * Reads value and then maxStarts. Each is read only when its presence int is not 0, mirroring
     * writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * For example, value = 3 and maxStarts = null are written as 1, 3, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (value == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        if (maxStarts == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(maxStarts)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartsResponse> {
        override fun createFromParcel(parcel: Parcel): StartsResponse {
            return StartsResponse(parcel)
        }

        override fun newArray(size: Int): Array<StartsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
