/*
 * Carries one error entry, an error type and a message, read from JSON by the serialized names and
 * passed between Android components as a Parcelable.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ApiError(
    @SerializedName("errorType")
    val errorType: String,
    @SerializedName("message")
    val message: String
) : Parcelable {

    /**
     * Writes the two strings in field order, and createFromParcel must read them back in this same
     * order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(errorType)
        writeString(message)
    }

    override fun describeContents() = 0

    override fun toString() = "Error(errorType=$errorType, message=$message)"

    companion object CREATOR : Parcelable.Creator<ApiError> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ApiError(
                errorType = readString()!!,
                message = readString()!!
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ApiError>(size)
    }
}
