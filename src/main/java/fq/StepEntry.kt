/*
 * Holds a counted step span with its optional source, serialized by Gson under server key names
 * and passed between Android components as a Parcelable; the parcel constructor reads fields in
 * exactly the order writeToParcel writes them.
 */
package fq

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StepEntry(
    @SerializedName("from_time")
    val startDate: String,
    @SerializedName("to_time")
    val endDate: String,
    @SerializedName("count")
    val count: Int,
    @SerializedName("source")
    val source: String?,
) : Parcelable {

    /**
     * Both strings are asserted non-null, so a parcel with a missing date throws.
     */
    constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!, parcel.readInt(), parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(startDate)
        parcel.writeString(endDate)
        parcel.writeInt(count)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StepEntry> {
        override fun createFromParcel(parcel: Parcel): StepEntry {
            return StepEntry(parcel)
        }

        override fun newArray(size: Int): Array<StepEntry?> {
            return arrayOfNulls(size)
        }
    }

}
