/*
 * Parcelable heart-rate reading of an int value plus a readAt string, written in that order.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class HeartRateData(val value: Int, val readAt: String) : Parcelable {
    /**
     * The order must match writeToParcel, int first and then string; a null readAt string in the
     * parcel throws NullPointerException through !!.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
        dest.writeString(readAt)
    }

    override fun describeContents() = 0

    override fun toString() = "HeartRateDataWearOS(value=$value, readAt=$readAt)"

    companion object CREATOR : Parcelable.Creator<HeartRateData> {
        override fun createFromParcel(parcel: Parcel) = HeartRateData(parcel)
        override fun newArray(size: Int) = arrayOfNulls<HeartRateData>(size)
    }
}
