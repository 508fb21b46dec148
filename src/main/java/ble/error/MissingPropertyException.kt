/*
 * BLE error whose message names the GATT property the operation lacked.
 */
package ble.error

import no.nordicsemi.android.kotlin.ble.core.data.BleGattProperty

class MissingPropertyException(property: BleGattProperty) : BleException("Operation cannot be performed because of the missing property: $property")
