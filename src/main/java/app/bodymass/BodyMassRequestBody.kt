/*
 * Holds one body mass reading, which Gson serializes under the JSON keys shown and which can also
 * pass through a Parcel. A Parcel is read back by position, so writeToParcel and createFromParcel
 * must keep the same order: date, value, source, session id.
 */
package app.bodymass

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BodyMassRequestBody(
    @SerializedName("read_date")
    private val date: String,
    @SerializedName("value")
    private val value: Double,
    @SerializedName("source")
    private val source: String?,
    @SerializedName("session_uuid")
    private val sessionId: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(date)
        writeDouble(value)
        writeString(source)
        writeString(sessionId)
    }

    companion object CREATOR : Parcelable.Creator<BodyMassRequestBody> {
        override fun createFromParcel(parcel: Parcel): BodyMassRequestBody {
            return parcel.run {
                // The date is read as non-null, so a parcel that holds null in that first slot
                // throws here.
                BodyMassRequestBody(
                    readString()!!,
                    readDouble(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<BodyMassRequestBody?> {
            return arrayOfNulls(size)
        }
    }

}
