/*
 * Creates the current-time server and connects a GATT client to the given address. When the SDK
 * holds a Bluetooth device, it also wraps that device in an mcumgr transport with an image
 * manager. Each result is stored in the receiver's fields.
 */
package mband.sdk

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import currenttime.CurrentTimeService
import io.runtime.mcumgr.ble.McuMgrBleTransport
import io.runtime.mcumgr.managers.ImageManager
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.RealServerDevice
import no.nordicsemi.android.kotlin.ble.core.data.BleGattConnectOptions

/**
 * Creates the service, connects to the device at [address] and, when a Bluetooth device is
 * known, sets up its transport and image manager.
 */
internal suspend fun MBandSDK.createConnection(address: String) {
    server = CurrentTimeService.createService(context, scope)
    this@createConnection.address = address
    LoggerHolder.logger.info("Connecting to $address...")
    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.adapter
    // Throws IllegalArgumentException for a malformed address, after server and address are
    // already set.
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    connection.value = ClientBleGatt.connect(context, RealServerDevice(device), scope, BleGattConnectOptions())
    LoggerHolder.logger.debug("connection: ${connection.value}")
    // Skipped when null; one transport backs both bleManager and imageManager.
    this@createConnection.bluetoothDevice?.run {
        val transport = McuMgrBleTransport(context, this)
        bleManager = transport
        imageManager = ImageManager(transport)
    }
}
