/*
 * Carries one open time slot as start and end strings read from JSON and parcels them as two
 * strings in that order. The Parcel constructor reads them back in the same order and throws
 * through !! if either slot is null.
 */
package reschedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableSlotResponse(
    @SerializedName("start")
    val start: String,
    @SerializedName("end")
    val end: String
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(start)
        parcel.writeString(end)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AvailableSlotResponse> {
        override fun createFromParcel(parcel: Parcel): AvailableSlotResponse {
            return AvailableSlotResponse(parcel)
        }

        override fun newArray(size: Int): Array<AvailableSlotResponse?> {
            return arrayOfNulls(size)
        }
    }
}
