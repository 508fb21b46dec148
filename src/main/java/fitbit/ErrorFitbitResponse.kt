/*
 * Holds an error reply's success flag and its ApiError list, and parcels each entry through
 * ApiError's own writer and CREATOR.
 */
package fitbit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ErrorFitbitResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("errors")
    val errors: List<ApiError>
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The Boolean becomes 1 or 0, and the size prefix tells createFromParcel how many ApiError
        // records to read, so size 2 is followed by two pairs of strings.
        writeInt(if (success) 1 else 0)
        writeInt(errors.size)
        errors.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ErrorFitbitResponse> {

        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            ErrorFitbitResponse(
                success = readInt() != 0,
                errors = List(readInt()) { ApiError.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ErrorFitbitResponse>(size)
    }
}
