package no.nordicsemi.android.kotlin.ble.core.advertiser

/**
 * Enum class representing the transmit power level for BLE advertising.
 * This class provides conversions to different formats used by the Bluetooth SDK.
 */
enum class BleTxPowerLevel {
    TX_POWER_ULTRA_LOW,
    TX_POWER_LOW,
    TX_POWER_MEDIUM,
    TX_POWER_HIGH;

    /**
     * Converts the [BleTxPowerLevel] to the legacy format used by the Bluetooth SDK.
     *
     * @return The legacy format as an integer.
     */
    fun toLegacy(): Int = when (this) {
        TX_POWER_ULTRA_LOW -> 0
        TX_POWER_LOW -> 1
        TX_POWER_MEDIUM -> 2
        TX_POWER_HIGH -> 3
    }

    /**
     * Converts the [BleTxPowerLevel] to the native format used by the Bluetooth SDK.
     *
     * @return The native format as an integer.
     */
    fun toNative(): Int = when (this) {
        TX_POWER_ULTRA_LOW -> -21
        TX_POWER_LOW -> -15
        TX_POWER_MEDIUM -> -7
        TX_POWER_HIGH -> 1
    }

    /**
     * This returns the native dBm value, not the legacy index.
     */
    fun value(): Int = toNative()
}
