/*
 * Holds one answer option as three strings and copies it through a Parcel in the fixed order key,
 * text, value. createFromParcel reads them back in that same order.
 */
package app.session6

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class JalnoVanOptionResponse(
    @SerializedName("key")
    val key: String,
    @SerializedName("copy")
    val text: String,
    @SerializedName("value")
    val value: String
) : Parcelable {
    companion object CREATOR :
        Parcelable.Creator<JalnoVanOptionResponse> {
        /**
         * Each !! throws a NullPointerException if the parcel holds a null string at that
         * position, so all three fields must be non-null when written.
         */
        override fun createFromParcel(parcel: Parcel) = JalnoVanOptionResponse(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<JalnoVanOptionResponse>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        parcel.run {
            writeString(key)
            writeString(text)
            writeString(value)
        }
}
