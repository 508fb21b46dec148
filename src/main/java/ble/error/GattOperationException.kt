/*
 * BLE error that carries the failed GATT status and an optional underlying exception.
 */
package ble.error

import no.nordicsemi.android.kotlin.ble.core.data.BleGattOperationStatus

data class GattOperationException(
    val status: BleGattOperationStatus,
    override val cause: Exception?
) : BleException("Gatt operation failed with exception: $status")
