/*
 * Carries the fields of a start-session request, written to JSON by Gson under the @SerializedName
 * keys and passed between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them: three ints, then four strings. CREATOR is the
 * factory Android looks up to rebuild instances.
 */
package app.session.startsession

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StartSessionRequestBody(
    @SerializedName("program_code") private val programCode: Int,
    @SerializedName("session_code") private val sessionCode: Int,
    @SerializedName("session_order") private val sessionOrder: Int,
    @SerializedName("utc_offset") private val utcOffset: String,
    @SerializedName("session_uuid") private val sessionUuid: String,
    @SerializedName("begin") private val begin: String,
    @SerializedName("external_session_key") private val externalSessionKey: String?,
) : Parcelable {
    /**
     * Reads must mirror writeToParcel's order. The first three strings are asserted non-null with
     * !!, so a null in those slots throws NullPointerException; only externalSessionKey may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(programCode)
        parcel.writeInt(sessionCode)
        parcel.writeInt(sessionOrder)
        parcel.writeString(utcOffset)
        parcel.writeString(sessionUuid)
        parcel.writeString(begin)
        parcel.writeString(externalSessionKey)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StartSessionRequestBody> {
        override fun createFromParcel(parcel: Parcel): StartSessionRequestBody {
            return StartSessionRequestBody(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<StartSessionRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
