/*
 * Parcelable offset and limit pair, written and read as two ints in that order.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class GetNotification(val offset: Int, val limit: Int) : Parcelable {
    /**
     * Reads offset first, then limit, mirroring writeToParcel; neither value is range-checked, so
     * negative numbers pass through unchanged.
     */
    constructor(parcel: Parcel) : this(parcel.readInt(), parcel.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(offset)
        dest.writeInt(limit)
    }

    override fun describeContents() = 0

    override fun toString() = "GetNotificationWearOS(offset=$offset, limit=$limit)"

    companion object CREATOR : Parcelable.Creator<GetNotification> {
        override fun createFromParcel(parcel: Parcel) = GetNotification(parcel)
        override fun newArray(size: Int) = arrayOfNulls<GetNotification>(size)
    }
}
