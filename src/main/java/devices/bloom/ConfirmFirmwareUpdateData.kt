package devices.bloom

import android.os.Parcelable
import k9.b_2
import kotlinx.parcelize.Parcelize

/**
 * No field is nullable or defaulted, so every key must be present.
 */
@Parcelize
data class ConfirmFirmwareUpdateData(
    @b_2("serialNumber")
    val serialNumber: String,
    @b_2("firmwareVersion")
    val firmwareVersion: String,
    @b_2("isInstalled")
    val isInstalled: Boolean,
) : Parcelable
