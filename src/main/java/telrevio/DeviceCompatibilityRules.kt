/*
 * JSON shape for device compatibility rules: device lists, manufacturer names and OS version
 * integers.
 */
package telrevio

import com.google.gson.annotations.SerializedName

data class DeviceCompatibilityRules(
    @SerializedName("devices")
    val devices: Devices,
    @SerializedName("manufacturers")
    val manufacturers: List<String>,
    @SerializedName("os_version")
    val osVersion: List<Int>
)
