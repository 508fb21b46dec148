/*
 * Holds the chosen wearable, its os and compatibility as a non-null request payload that Gson
 * serializes and a Parcel carries. Inside EnrollmentWearableRequestBody's parcel it comes first,
 * as two strings then an int.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EnrollmentWearableSelectDataBody(
    @field:SerializedName("wearable") val wearable: String,
    @field:SerializedName("os") val os: String,
    @field:SerializedName("compatible") val compatible: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(wearable)
        writeString(os)
        // Compatibility becomes 1 or 0; the reader maps any non-zero value to true.
        writeInt(if (compatible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnrollmentWearableSelectDataBody> =
            object : Parcelable.Creator<EnrollmentWearableSelectDataBody> {
                override fun createFromParcel(parcel: Parcel) = EnrollmentWearableSelectDataBody(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<EnrollmentWearableSelectDataBody?>(size)
            }
    }
}
