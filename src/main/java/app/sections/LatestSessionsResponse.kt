/*
 * Maps JSON of recent sessions and an optional upcoming session, and makes the result Parcelable.
 * Both fields can be null, so each is preceded by a 0/1 flag, and the Parcel constructor reads
 * flag, count, items, then flag and item in the same order writeToParcel writes them.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class LatestSessionsResponse(
    @SerializedName("sessions")
    val sessions: List<LastSessionResponse>? = null,
        @SerializedName("upcoming_session")
    val upcomingSession: UpcomingSessionResponse? = null
): OrderedErrorResponse(null), Parcelable {
    // Sessions are stored as a presence flag, then size and items; upcoming as a presence flag followed by the item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            ArrayList<LastSessionResponse>(size).apply {
                repeat(size) { add(LastSessionResponse.CREATOR.createFromParcel(parcel)) }
            }
        },
        if (parcel.readInt() != 0) UpcomingSessionResponse.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0, while an empty list writes 1 then 0, so the reader restores
        // null and empty as distinct values.
        if (sessions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sessions.size)
            // Each item writes its own fields inline, in the order its Parcel constructor reads
            // them.
            for (session in sessions) {
                session.writeToParcel(parcel, flags)
            }
        }
        if (upcomingSession == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        upcomingSession.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestSessionsResponse> {
        override fun createFromParcel(parcel: Parcel): LatestSessionsResponse {
            return LatestSessionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<LatestSessionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
