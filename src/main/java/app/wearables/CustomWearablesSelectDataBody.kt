/*
 * Carries the chosen os, brand, model and compatibility, each optional, as a Gson request body
 * that can also be parceled. The three strings go through writeString, which also accepts null,
 * while the nullable Boolean is encoded as a flag followed by its value.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomWearablesSelectDataBody(
    @field:SerializedName("os") val os: String? = null,
    @field:SerializedName("brand") val brand: String? = null,
    @field:SerializedName("model") val model: String? = null,
    @field:SerializedName("compatible") val compatible: Boolean? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(os)
        writeString(brand)
        writeString(model)
        // A leading flag tells whether the value is present
        compatible?.let {
            writeInt(1)
            // True is written as 1 then 1, false as 1 then 0, and null as a single 0.
            writeInt(if (it) 1 else 0)
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomWearablesSelectDataBody> =
            object : Parcelable.Creator<CustomWearablesSelectDataBody> {
                override fun createFromParcel(parcel: Parcel) = CustomWearablesSelectDataBody(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomWearablesSelectDataBody?>(size)
            }
    }
}
