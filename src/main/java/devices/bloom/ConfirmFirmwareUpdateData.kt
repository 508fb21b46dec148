/*
 * Serializable, parcelable record of a sensor's serial number, firmware version and whether that
 * firmware is installed.
 */
package devices.bloom

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmFirmwareUpdateData(
    @SerializedName("serialNumber")
    val serialNumber: String,
    @SerializedName("firmwareVersion")
    val firmwareVersion: String,
    @SerializedName("isInstalled")
    val isInstalled: Boolean,
) : Parcelable
