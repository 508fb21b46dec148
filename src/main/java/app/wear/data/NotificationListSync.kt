/*
 * Page of Notification2 items whose parcel holds hasMore as an int, the item count, then each
 * notification inline.
 */
package app.wear.data

import android.os.Parcel
import android.os.Parcelable

data class NotificationListSync(override val hasMore: Boolean, val data: List<Notification2>) : ListSync<Notification2>() {
    /**
     * Arguments are evaluated left to right, so the flag int is read before the count, matching
     * writeToParcel; e.g. a count of 2 then consumes two records of three strings and one int.
     */
    constructor(parcel: Parcel) : this(parcel.readInt() != 0, parcel.readInt().let { count ->
        ArrayList<Notification2>(count).apply {
            repeat(count) {
                add(Notification2.CREATOR.createFromParcel(parcel))
            }
        }
    })

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if(hasMore) 1 else 0)
        dest.writeInt(data.size)
        data.forEach { data -> data.writeToParcel(dest, flags) }
    }

    override val items get() = data

    override fun toString() = "NotificationListSyncWearOS(hasMore=$hasMore, data=$data)"

    companion object CREATOR : Parcelable.Creator<NotificationListSync> {
        override fun createFromParcel(parcel: Parcel) = NotificationListSync(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationListSync>(size)
    }
}
