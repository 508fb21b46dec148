/*
 * Sealed base for BLE errors; each subclass passes its message in.
 */
package ble.error

sealed class BleException(
    override val message: String
) : Exception() {
    override val cause: Throwable?
        get() = null
}
