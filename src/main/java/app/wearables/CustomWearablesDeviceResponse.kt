/*
 * Describes one brand with its key, icon, compatibility and an optional list of models, decoded by
 * Gson and passed between components as a Parcel. writeToParcel and CREATOR must use the same
 * order: key, icon, compatibility int, presence flag, then a count and each model record.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomWearablesDeviceResponse(
    @field:SerializedName("key") val key: String,
    @field:SerializedName("icon") val icon: String,
    @field:SerializedName("compatible") val compatible: Boolean,
    @field:SerializedName("models") val models: List<CustomWearablesWearableResponse>?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(key)
        writeString(icon)
        // Booleans go out as 1 or 0; the reader treats any non-zero int as true.
        writeInt(if (compatible) 1 else 0)
        // A leading flag tells whether the model list is present
        models?.let {
            writeInt(1)
            writeInt(it.size)
            it.forEach { model -> model.writeToParcel(dest, flags) }
        } ?: writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CustomWearablesDeviceResponse> =
            object : Parcelable.Creator<CustomWearablesDeviceResponse> {
                override fun createFromParcel(parcel: Parcel) = CustomWearablesDeviceResponse(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        ArrayList<CustomWearablesWearableResponse>(size).apply {
                            repeat(size) { add(CustomWearablesWearableResponse.CREATOR.createFromParcel(parcel)) }
                        }
                    }
                )

                override fun newArray(size: Int) = arrayOfNulls<CustomWearablesDeviceResponse?>(size)
            }
    }
}
