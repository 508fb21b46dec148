/*
 * Parcelable list of notification id strings, written with writeStringList and read back with
 * createStringArrayList.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class NotificationReadList(val ids: ArrayList<String>) : Parcelable {
    /**
     * createStringArrayList returns null when the parcel recorded a null list; the !! turns that
     * into a NullPointerException.
     */
    constructor(parcel: Parcel) : this(parcel.createStringArrayList()!!)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(ids)
    }

    override fun describeContents() = 0

    override fun toString() = "NotificationReadListWearOS(ids=$ids)"

    companion object CREATOR : Parcelable.Creator<NotificationReadList> {
        override fun createFromParcel(parcel: Parcel) = NotificationReadList(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationReadList>(size)
    }
}
