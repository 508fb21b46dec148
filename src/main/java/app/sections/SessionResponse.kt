/*
 * Gson-mapped star statistics for a session, with every field required. They are parcelled as a
 * double, an int, a string and three ints, in declaration order.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionResponse(
    @SerializedName("avg_stars") val avgStars: Double,
    @SerializedName("session_number") val sessionNumber: Int,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("achieved_stars") val achievedStars: Int,
    @SerializedName("max_stars") val maxStars: Int,
    @SerializedName("percentage_stars") val percentageStars: Int,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(avgStars)
        parcel.writeInt(sessionNumber)
        // startDate is the only reference field, so it is the only read that needs !! on the way
        // back; the writer never writes null for it.
        parcel.writeString(startDate)
        parcel.writeInt(achievedStars)
        parcel.writeInt(maxStars)
        parcel.writeInt(percentageStars)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionResponse> {
        override fun createFromParcel(parcel: Parcel): SessionResponse {
            // Reads follow the write order exactly; a mismatch would shift every later value.
            return SessionResponse(
                parcel.readDouble(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SessionResponse?> {
            return arrayOfNulls(size)
        }
    }
}
