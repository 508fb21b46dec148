/*
 * Holds a session count and its description, parcelled as an int followed by a string.
 */
package app.data.responses

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SessionsCompletedResponse(
    @SerializedName("number_of_sessions")
    val numberOfSessions: Int,
    @SerializedName("description")
    val description: String
) :Parcelable{
    /**
     * Reads the int and then the string, matching writeToParcel. A null description in the parcel
     * makes !! throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(), parcel.readString()!!
    )

    /**
     * The count is written raw with no presence flag because the Int is non-nullable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(numberOfSessions)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionsCompletedResponse> {
        override fun createFromParcel(parcel: Parcel): SessionsCompletedResponse {
            return SessionsCompletedResponse(parcel)
        }

        override fun newArray(size: Int): Array<SessionsCompletedResponse?> {
            return arrayOfNulls(size)
        }
    }
}
