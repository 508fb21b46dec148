/*
 * Pairs a landmark name with an is_opposite flag, mapped by Gson and carried through a Parcel as a
 * string then an int, in the order writeToParcel writes and the private constructor reads.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LandmarkHighlightResponse(
    @SerializedName("name") val name: String,
    @SerializedName("is_opposite") val isOpposite: Boolean
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeInt(if (isOpposite) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LandmarkHighlightResponse> {
        override fun createFromParcel(parcel: Parcel): LandmarkHighlightResponse {
            return LandmarkHighlightResponse(parcel)
        }

        override fun newArray(size: Int): Array<LandmarkHighlightResponse?> {
            return arrayOfNulls(size)
        }
    }
}
