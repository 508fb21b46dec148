/*
 * Holds the two notification flags that Gson parses from JSON, and moves them across a Parcel as
 * two ints that are written and read back in the same order.
 */
package dashboard.status.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusResponse(
    @SerializedName("has_unread")
    val hasUnread: Boolean,
    @SerializedName("show_on_call_feedback")
    val showCysaRex: Boolean
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (hasUnread) 1 else 0)
        dest.writeInt(if (showCysaRex) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationStatusResponse> {
        /**
         * Reads the flags in the order they were written, and any nonzero int becomes true; a null
         * parcel throws from the !! assertion.
         */
        override fun createFromParcel(src: Parcel?): NotificationStatusResponse = with(src!!) {
            NotificationStatusResponse(
                hasUnread = readInt() != 0,
                showCysaRex = readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<out NotificationStatusResponse?> =
            arrayOfNulls(size)
    }

}
