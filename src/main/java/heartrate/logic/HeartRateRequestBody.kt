package heartrate.logic

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a request body for heart rate-related API endpoints.
 *
 * @property date The date associated with the heart rate data.
 * @property read The recorded heart rate value.
 * @property source The device or sensor from which the heart rate was recorded.
 * @property sessionId The unique session identifier for the heart rate measurement.
 */
data class HeartRateRequestBody(
    @SerializedName("read_date") val date: String,
    @SerializedName("value") val read: Int,
    @SerializedName("source") val source: String?,
    @SerializedName("session_uuid") val sessionId: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The write order here must match the read order in createFromParcel: date, read, source,
        // sessionId.
        dest.writeString(date)
        dest.writeInt(read)
        dest.writeString(source)
        dest.writeString(sessionId)
    }

    /**
     * CREATOR object required for implementing Parcelable.
     */
    companion object CREATOR : Parcelable.Creator<HeartRateRequestBody> {
        /**
         * date is non-null and is always written, so the non-null assertion only fails if this
         * parcel was written by something other than writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) =
            HeartRateRequestBody(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

        override fun newArray(size: Int) = arrayOfNulls<HeartRateRequestBody?>(size)
    }
}
