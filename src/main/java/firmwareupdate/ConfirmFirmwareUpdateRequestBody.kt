/*
 * Builds the JSON body sent when confirming a firmware update, with the pod serial number, the
 * version and whether it was installed, and makes it Parcelable. Gson reads the private fields
 * under their SerializedName keys.
 */
package firmwareupdate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConfirmFirmwareUpdateRequestBody(
    @SerializedName("pod_serial_number") private val serialNumber: String,
    @SerializedName("version") private val version: String,
    @SerializedName("is_installed") private val isInstalled: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(serialNumber)
        parcel.writeString(version)
        // The flag is stored as an int, true as 1 and false as 0. createFromParcel turns any
        // non-zero int back into true, so reading and writing must stay in this same order.
        parcel.writeInt(if (isInstalled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConfirmFirmwareUpdateRequestBody> {
        override fun createFromParcel(parcel: Parcel): ConfirmFirmwareUpdateRequestBody {
            return ConfirmFirmwareUpdateRequestBody(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ConfirmFirmwareUpdateRequestBody?> {
            return arrayOfNulls(size)
        }
    }
}
