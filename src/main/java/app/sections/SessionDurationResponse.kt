/*
 * Carries the JSON duration key as an Int and parcels it as a single int, with describeContents
 * returning 0.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionDurationResponse(
    @SerializedName("duration") val duration: Int
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionDurationResponse> {
        override fun createFromParcel(parcel: Parcel): SessionDurationResponse {
            // Reads back the one int that writeToParcel wrote; any new field must be written and
            // read at the same position.
            return SessionDurationResponse(parcel.readInt())
        }

        override fun newArray(size: Int): Array<SessionDurationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
