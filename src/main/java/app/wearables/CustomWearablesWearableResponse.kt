/*
 * Describes a single wearable model by key, icon and compatibility, read from JSON via Gson and
 * parceled as two strings and an int. It is the record nested inside
 * CustomWearablesDeviceResponse's model list, so its three writes must stay in step with the three
 * reads in createFromParcel.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomWearablesWearableResponse(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("icon") val icon: String,
    @field:SerializedName("compatible") val compatible: Boolean
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(icon)
        writeInt(if (compatible) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomWearablesWearableResponse> =
            object : Parcelable.Creator<CustomWearablesWearableResponse> {
                override fun createFromParcel(parcel: Parcel) = CustomWearablesWearableResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomWearablesWearableResponse?>(size)
            }
    }
}
