/*
 * Parcelable wrapper around a single int battery level, written to the parcel as one int.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class BatteryLevel(val level: Int) : Parcelable {
    /**
     * The read mirrors writeToParcel, which writes only level, so exactly one int is consumed.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(level)
    }

    override fun describeContents() = 0

    override fun toString() = "BatteryLevelWearOS(level=$level)"

    companion object CREATOR : Parcelable.Creator<BatteryLevel> {
        override fun createFromParcel(parcel: Parcel) = BatteryLevel(parcel)
        override fun newArray(size: Int) = arrayOfNulls<BatteryLevel>(size)
    }
}
