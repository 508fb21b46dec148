/*
 * Top-level status payload that combines the notification flags with an optional list of sessions,
 * and parcels itself by handing off to each nested type's own writer and creator. The notification
 * block is written first, then a presence int, then the list size and each session in order.
 * createFromParcel reads them back in exactly that sequence.
 */
package dashboard.status.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StatusResponse(
    @SerializedName("notifications")
    val notifications: NotificationStatusResponse,
    @SerializedName("sessions")
    val sessions: List<SessionStatusResponse>?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        notifications.writeToParcel(dest, flags)
        // A null list writes only 0, while an empty list writes 1 and then size 0, so null and
        // empty stay distinct after unparceling.
        sessions?.let{ sessions ->
            dest.writeInt(1)
            dest.writeInt(sessions.size)
            sessions.forEach {
                it.writeToParcel(dest, flags)
            }
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StatusResponse> {
        override fun createFromParcel(src: Parcel?): StatusResponse = with(src!!) {
            StatusResponse(
                notifications = NotificationStatusResponse.CREATOR.createFromParcel(src),
                sessions = if (readInt() == 0) {
                    null
                } else {
                    val size = readInt()
                    ArrayList<SessionStatusResponse>(size).apply {
                        repeat(size) {
                            add(SessionStatusResponse.CREATOR.createFromParcel(src))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<out StatusResponse?> = arrayOfNulls(size)
    }

}
