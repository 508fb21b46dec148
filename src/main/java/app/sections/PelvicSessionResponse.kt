/*
 * Carries a session state plus two optional session durations, filled by Gson from the serialized
 * names and passed as a Parcelable. Each optional duration is written as a 0 or 1 flag and, after
 * a 1, by the nested object's own fields, so the Parcel constructor must read state, then each
 * flag and body in the same order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PelvicSessionResponse(
    @field:SerializedName("state")
    val state: String,
    @field:SerializedName("pod_session")
    val podSession: SessionDurationResponse?,
    @field:SerializedName("no_pod_session")
    val lorraLiaSession: SessionDurationResponse?
) : Parcelable {
    /**
     * The !! matches writeToParcel, which always writes state first, and each flag decides whether
     * SessionDurationResponse reads its fields from this same parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { if (it == 0) null else SessionDurationResponse.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else SessionDurationResponse.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(state)
        if (podSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            podSession.writeToParcel(parcel, flags)
        }
        if (lorraLiaSession == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lorraLiaSession.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PelvicSessionResponse> {
        override fun createFromParcel(parcel: Parcel) = PelvicSessionResponse(parcel)
        override fun newArray(size: Int): Array<PelvicSessionResponse?> = arrayOfNulls(size)
    }
}
