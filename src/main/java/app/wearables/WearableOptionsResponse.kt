/*
 * Holds the list of wearable device options and parcels it as an Int count followed by each
 * device's fields inline, which WearableConfigResponse embeds directly in its own parcel.
 */
package app.wearables

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WearableOptionsResponse(
    @SerializedName("options") val devices: List<WearableDeviceResponse>
) : Parcelable {
    @Suppress("MissingOnCreateAndExposedCreatorCompat")
    class WearableOptionsResponseCreator : Parcelable.Creator<WearableOptionsResponse> {
        override fun newArray(size: Int) = arrayOfNulls<WearableOptionsResponse>(size)
        override fun createFromParcel(source: Parcel): WearableOptionsResponse {
            // Size prefix followed by each device, without per-item null markers
            val size = source.readInt()
            val list = ArrayList<WearableDeviceResponse>(size)
            // Reads exactly size devices back to back; for an empty list the count is 0 and
            // nothing follows.
            repeat(size) {
                list.add(WearableDeviceResponse.CREATOR.createFromParcel(source))
            }
            return WearableOptionsResponse(
                devices = list
            )
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count must come first because the creator sizes its read loop from it.
        dest.writeInt(devices.size)
        for (device in devices) {
            device.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField val CREATOR = WearableOptionsResponseCreator()
    }
}
