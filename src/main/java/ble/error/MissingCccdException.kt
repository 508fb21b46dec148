/*
 * Internal BLE error reporting a missing Client Characteristic Configuration descriptor.
 */
package ble.error

internal class MissingCccdException : BleException("Client Characteristic Configuration descriptor not found")
