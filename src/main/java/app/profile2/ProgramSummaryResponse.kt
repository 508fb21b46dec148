/*
 * Holds two optional flags and parcels each one as a presence int. Only when the flag is present
 * does a 0 or 1 value follow, so null survives the round trip as distinct from false.
 */
package app.profile2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProgramSummaryResponse(
    @SerializedName("is_blocked") val isBlocked: Boolean? = null,
    @SerializedName("is_visible") val isVisible: Boolean? = null
) : Parcelable {
    /**
     * Each argument reads its presence int first, and the second readInt runs only when that int
     * is nonzero. For example, the ints 1,0,0 give isBlocked false and isVisible null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isBlocked == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isBlocked) 1 else 0)
        }
        if (isVisible == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isVisible) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProgramSummaryResponse> {
        override fun createFromParcel(parcel: Parcel): ProgramSummaryResponse {
            return ProgramSummaryResponse(parcel)
        }

        override fun newArray(size: Int): Array<ProgramSummaryResponse?> {
            return arrayOfNulls(size)
        }
    }
}
