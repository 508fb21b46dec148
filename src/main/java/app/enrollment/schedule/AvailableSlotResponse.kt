/*
 * Holds one start/end pair read from JSON through Gson field names and makes it Parcelable so it
 * can pass between Android components. writeToParcel writes start and then end, and CREATOR reads
 * them back in that same order.
 */
package app.enrollment.schedule

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AvailableSlotResponse(
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(start)
        dest.writeString(end)
    }


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AvailableSlotResponse> =
            object : Parcelable.Creator<AvailableSlotResponse> {

                override fun createFromParcel(source: Parcel): AvailableSlotResponse {
                    // Kotlin evaluates the two readString calls in argument order, so the first
                    // string read becomes start. A null string fails the non-null assertion and
                    // throws.
                    return AvailableSlotResponse(source.readString()!!, source.readString()!!)
                }

                override fun newArray(size: Int): Array<AvailableSlotResponse?> {
                    return arrayOfNulls<AvailableSlotResponse?>(size)
                }
            }
    }
}
