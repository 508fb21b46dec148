/*
 * Carries one distance reading (date, value and optional source and session id), which Gson
 * serializes under read_date, value, source and session_uuid; it is also parcelable for passing
 * within the app.
 */
package app.distance

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

data class DistanceRequestBody(
    @SerializedName("read_date")
    val date: String,
    @SerializedName("value")
    val value: Double,
    @SerializedName("source")
    val source: String?,
    @SerializedName("session_uuid")
    val sessionId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(date)
        // The Double sits between strings, so the read side must call readDouble at the same
        // position.
        dest.writeDouble(value)
        dest.writeString(source)
        dest.writeString(sessionId)
    }

    companion object CREATOR : Parcelable.Creator<DistanceRequestBody> {
        override fun createFromParcel(parcel: Parcel): DistanceRequestBody {
            // Only date must be non-null on read; source and session id may be null.
            return DistanceRequestBody(
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DistanceRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
