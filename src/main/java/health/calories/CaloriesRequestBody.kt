/*
 * A calorie reading sent to the server under Gson JSON keys, which can also pass through an
 * Android Parcel. Its creator rebuilds it by reading the four fields in the order that
 * writeToParcel writes them.
 */
package health.calories

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CaloriesRequestBody(
    @SerializedName("read_date")
    private val date: String,
    @SerializedName("value")
    private val value: Double,
    @SerializedName("source")
    private val source: String?,
    @SerializedName("session_uuid")
    private val sessionId: String?,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order date, value, source, sessionId must match createFromParcel exactly; the
        // nullable source and sessionId are written as they are.
        dest.writeString(this.date)
        dest.writeDouble(this.value)
        dest.writeString(this.source)
        dest.writeString(this.sessionId)
    }

    class CaloriesRequestBodyCreator: Parcelable.Creator<CaloriesRequestBody> {
        override fun createFromParcel(parcel: Parcel) = CaloriesRequestBody(
            date = parcel.readString()!!,
            value = parcel.readDouble(),
            source = parcel.readString(),
            sessionId = parcel.readString(),
        )

        override fun newArray(size: Int) = arrayOfNulls<CaloriesRequestBody?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CaloriesRequestBody> = CaloriesRequestBodyCreator()
    }
}
