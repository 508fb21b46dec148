/*
 * Maps JSON holding past sessions, an optional release-model string and an optional upcoming
 * session onto one Parcelable object. writeToParcel and the Parcel constructor must visit fields
 * in the same order: history count and items, then the string, then a presence flag and the
 * upcoming item.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse
import com.google.gson.annotations.SerializedName

data class CbtSessionsResponse(
    @SerializedName("history") val cbtSessionHistoryResponse: List<CbtSessionResponse>,
    @SerializedName("session_release_model") val sessionReleaseModel: String?,
    @SerializedName("upcoming") val upcomingSessionResponse: CbtSessionResponse?
) : OrderedErrorResponse(null), Parcelable {

    // History is stored as its size followed by the items; upcoming as a presence flag followed by the item
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { size ->
            ArrayList<CbtSessionResponse>(size).apply {
                repeat(size) { add(CbtSessionResponse.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readString(),
        if (parcel.readInt() == 0) null else CbtSessionResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the count first tells the reader how many items to read and lets it pre-size the
        // list; an empty history writes just 0.
        parcel.writeInt(cbtSessionHistoryResponse.size)
        for (session in cbtSessionHistoryResponse) {
            session.writeToParcel(parcel, flags)
        }
        parcel.writeString(sessionReleaseModel)
        // The early return after flag 0 keeps the null case to a single int, matching the reader's
        // zero check.
        if (upcomingSessionResponse == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        upcomingSessionResponse.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CbtSessionsResponse> {
        override fun createFromParcel(parcel: Parcel): CbtSessionsResponse {
            return CbtSessionsResponse(parcel)
        }

        override fun newArray(size: Int): Array<CbtSessionsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
