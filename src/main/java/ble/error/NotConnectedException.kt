/*
 * BLE error with a fixed message for operations attempted while disconnected.
 */
package ble.error

class NotConnectedException : BleException("Operation cannot be performed when device is not connected.")
