package telrevio

import k9.b_2

/**
 * Parsed from the JSON string stored under cvDeviceCompatibilityRules.
 */
data class DeviceCompatibilityRules(
    @b_2("devices")
    val devices: Devices,
    @b_2("manufacturers")
    val manufacturers: List<String>,
    @b_2("os_version")
    val osVersion: List<Int>
)
