/*
 * Retries a GATT connection to a pod by its address until the manager reports it connected, and
 * tears down the previous gatt before each new attempt.
 */
package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import bluetooth.gatt.GattCallback
import kotlinx.coroutines.delay

// Keeps reconnecting to the pod until its GATT connection is reported as connected.
@SuppressLint("MissingPermission")
internal suspend fun BluetoothConnect.connectCoroutine(podSerialNumber: String, callback: GattCallback) {
    // Exits only on a connected state; otherwise the loop ends only through cancellation during
    // delay.
    while (true) {
        val connectedDevice = device
        if (connectedDevice != null && manager.getConnectionState(connectedDevice, BluetoothProfile.GATT) == BluetoothProfile.STATE_CONNECTED) return
        gatt?.disconnect()
        val currentDevice = device
        // The old gatt is closed only when there was no device or the device is no longer reported
        // as connected.
        if (currentDevice == null || manager.getConnectionState(currentDevice, BluetoothProfile.GATT) != BluetoothProfile.STATE_CONNECTED) gatt?.close()
        device = null
        gatt = null
        // getRemoteDevice rejects lowercase address letters, hence uppercase(); with no adapter
        // nothing is assigned and the loop just waits.
        manager.adapter?.getRemoteDevice(podSerialNumber.uppercase())?.let { podDevice ->
            device = podDevice
            gatt = podDevice.connectGatt(context, false, callback, BluetoothDevice.TRANSPORT_LE)
        }
        // The connectGatt result is checked only on the next pass, retryDelay (5 seconds) later.
        delay(BluetoothUuids.retryDelay)
    }
}
