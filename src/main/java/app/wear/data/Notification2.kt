/*
 * Parcelable notification of id, title and body strings plus an isRead flag stored as the int 1 or
 * 0.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class Notification2(val id: String, val title: String, val body: String, val isRead: Boolean) : Parcelable {
    /**
     * Reads three strings then one int in write order; any non-zero int becomes isRead true, and a
     * null string throws through !!.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(body)
        dest.writeInt(if(isRead) 1 else 0)
    }

    override fun describeContents() = 0

    override fun toString() = "NotificationWearOS(id=$id, title=$title, body=$body, isRead=$isRead)"

    companion object CREATOR : Parcelable.Creator<Notification2> {
        override fun createFromParcel(parcel: Parcel) = Notification2(parcel)
        override fun newArray(size: Int) = arrayOfNulls<Notification2>(size)
    }
}
