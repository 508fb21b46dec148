package mband.sdk

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.Context
import currenttime.CurrentTimeService
import io.runtime.velmerix.managers.ImageManager
import logging.Logger

/**
 * Creates the service, connects to the device at [address] and, when a Bluetooth device is
 * known, sets up its transport and image manager.
 */
internal suspend fun MBandSDK.createConnection(address: String) {
    server = CurrentTimeService.createService(context, scope)
    this@createConnection.address = address
    jM.g_2.n.m(address, "Connecting to {}...")
    val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    val adapter = manager.adapter
    // getRemoteDevice throws IllegalArgumentException when address is not a valid Bluetooth
    // hardware address.
    val device: BluetoothDevice = adapter.getRemoteDevice(address)
    connection.value = jM.i_2.a.a(mM.d_2(device), context, nM.a_2(0), scope)
    Logger.log(LogTag.get(), "connection: ${connection.value}")
    // Runs only when bluetoothDevice is already set; otherwise no transport or image manager is
    // created.
    this@createConnection.bluetoothDevice?.run {
        val transport = qJ.d_2(context, this)
        bleManager = transport
        // The image manager uses the same transport stored in bleManager.
        imageManager = ImageManager(transport)
        bleManager?.n = true
    }
}
