/*
 * Parcelable holder for a single OS version string, written and read as one string.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class FirmwareVersion(val osVersion: String) : Parcelable {
    /**
     * The !! makes a null string in the parcel throw NullPointerException while reading.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(osVersion)
    }

    override fun describeContents() = 0

    override fun toString() = "FirmwareVersionWearOS(osVersion=$osVersion)"

    companion object CREATOR : Parcelable.Creator<FirmwareVersion> {
        override fun createFromParcel(parcel: Parcel) = FirmwareVersion(parcel)
        override fun newArray(size: Int) = arrayOfNulls<FirmwareVersion>(size)
    }
}
