/*
 * Models one session entry from the status JSON, where every field is optional, and parcels it.
 * Each nullable number is written as a presence int (0 absent, 1 present), followed by the value
 * only when present. createFromParcel must read the same flags in the same order to stay aligned.
 */
package dashboard.status.api

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionStatusResponse(
    @SerializedName("session_id")
    val sessionId: Int? = null,
    @SerializedName("latest_session_updated")
    val latestSessionUpdated: Long? = null,
    @SerializedName("therapy_id")
    val therapyId: Int? = null,
    @SerializedName("therapy_description")
    val therapyDescription: String? = null
) : Parcelable {

    /**
     * Example: sessionId 7, latestSessionUpdated null and therapyId 3 write 1, 7, 0, 1, 3,
     * followed by the description string.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (sessionId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sessionId)
        }
        if (latestSessionUpdated == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(latestSessionUpdated)
        }
        if (therapyId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(therapyId)
        }
        // The string needs no presence flag because Parcel.writeString encodes null itself and
        // readString returns it as null.
        dest.writeString(therapyDescription)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SessionStatusResponse> {
        override fun createFromParcel(src: Parcel?): SessionStatusResponse = with(src!!) {
            SessionStatusResponse(
                sessionId = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                },
                latestSessionUpdated = if (readInt() == 0) {
                    null
                } else {
                    readLong()
                },
                therapyId = if (readInt() == 0) {
                    null
                } else {
                    readInt()
                },
                therapyDescription = readString()
            )
        }
        override fun newArray(size: Int): Array<out SessionStatusResponse?> = arrayOfNulls(size)
    }

}
