package no.nordicsemi.android.kotlin.ble.core.advertiser

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Enumeration representing the different advertising intervals for BLE advertising.
 *
 * @property INTERVAL_LOW The low advertising interval.
 * @property INTERVAL_MEDIUM The medium advertising interval.
 * @property INTERVAL_HIGH The high advertising interval.
 */
enum class BleAdvertisingInterval {
    INTERVAL_LOW,
    INTERVAL_MEDIUM,
    INTERVAL_HIGH;

    /**
     * Legacy codes run 0 to 2 in the order the entries are declared.
     */
    fun toLegacy(): Int = when (this) {
        INTERVAL_LOW -> 0
        INTERVAL_MEDIUM -> 1
        INTERVAL_HIGH -> 2
    }

    /**
     * Native values count 0.625 ms units, so 160 is 100 ms, 400 is 250 ms and 1600 is 1 s.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun toNative(): Int = when (this) {
        INTERVAL_LOW -> 160
        INTERVAL_MEDIUM -> 400
        INTERVAL_HIGH -> 1600
    }
}
