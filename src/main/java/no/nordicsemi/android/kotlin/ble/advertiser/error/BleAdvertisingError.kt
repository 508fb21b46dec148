package no.nordicsemi.android.kotlin.ble.advertiser.error

/**
 * Enum class representing the possible errors that can occur during BLE advertising.
 *
 * @property value The value of the error.
 */
enum class BleAdvertisingError(internal val value: Int) {
    /**
     * These are the same failure codes as BleAdvertisingStatus, without success or unknown.
     */
    ADVERTISE_FAILED_ALREADY_STARTED(3),
    ADVERTISE_FAILED_DATA_TOO_LARGE(1),
    ADVERTISE_FAILED_FEATURE_UNSUPPORTED(5),
    ADVERTISE_FAILED_INTERNAL_ERROR(4),
    ADVERTISE_FAILED_TOO_MANY_ADVERTISERS(2);

    companion object
}
