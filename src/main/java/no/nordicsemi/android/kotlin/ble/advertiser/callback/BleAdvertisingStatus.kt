package no.nordicsemi.android.kotlin.ble.advertiser.callback

/**
 * Enum class representing the status of an advertising operation.
 *
 * @param value The value of the status as an integer.
 */
enum class BleAdvertisingStatus(internal val value: Int) {
    /**
     * UNKNOWN uses 99, outside the range 0 to 5 that the other entries use.
     */
    UNKNOWN(99),
    ADVERTISE_FAILED_ALREADY_STARTED(3),
    ADVERTISE_FAILED_DATA_TOO_LARGE(1),
    ADVERTISE_FAILED_FEATURE_UNSUPPORTED(5),
    ADVERTISE_FAILED_INTERNAL_ERROR(4),
    ADVERTISE_FAILED_TOO_MANY_ADVERTISERS(2),
    ADVERTISE_SUCCESS(0);

    companion object
}
