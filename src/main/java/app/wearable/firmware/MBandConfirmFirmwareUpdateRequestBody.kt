/*
 * Holds the body posted to report whether a firmware version is installed. Gson serialises it
 * under the SerializedName keys, and it can be parcelled with the same field order in both
 * directions.
 */
package app.wearable.firmware

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MBandConfirmFirmwareUpdateRequestBody(
    @SerializedName("component_serial_number")
    val serialNumber: String,
    @SerializedName("version")
    val version: String,
    @SerializedName("is_installed")
    val isInstalled: Boolean,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(serialNumber)
        dest.writeString(version)
        // The Boolean is stored as an int, 1 for true and 0 for false.
        dest.writeInt(if (isInstalled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MBandConfirmFirmwareUpdateRequestBody> = object : Parcelable.Creator<MBandConfirmFirmwareUpdateRequestBody> {
            override fun createFromParcel(parcel: Parcel): MBandConfirmFirmwareUpdateRequestBody {
                // The non-null assertions hold for parcels from writeToParcel, which writes both
                // strings from non-null fields; any non-zero int reads as true.
                return MBandConfirmFirmwareUpdateRequestBody(
                    serialNumber = parcel.readString()!!,
                    version = parcel.readString()!!,
                    isInstalled = parcel.readInt() != 0,
                )
            }

            override fun newArray(size: Int): Array<MBandConfirmFirmwareUpdateRequestBody?> {
                return arrayOfNulls(size)
            }
        }
    }
}
