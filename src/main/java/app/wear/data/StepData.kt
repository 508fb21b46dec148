/*
 * Parcelable record of a step count between a start and an end time string. It is written and read
 * field by field in the same order: value, startAt, endAt.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class StepData(
    val value: Int,
    val startAt: String,
    val endAt: String,
) : Parcelable {
    /**
     * The !! makes a parcel holding a null string fail here with NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
        parcel.writeString(startAt)
        parcel.writeString(endAt)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "StepDataWearOS(value=$value, startAt=$startAt, endAt=$endAt)"

    companion object CREATOR : Parcelable.Creator<StepData> {
        override fun createFromParcel(parcel: Parcel): StepData = StepData(parcel)
        override fun newArray(size: Int): Array<StepData?> = arrayOfNulls(size)
    }
}
