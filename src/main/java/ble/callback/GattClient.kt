/*
 * Pairs a BluetoothGatt with the event stream of a GattCallbackAdapter, and starts service
 * discovery or notification setup on it. The Boolean results only report whether the platform
 * accepted each request; the outcomes arrive later as events on eventChannel.
 */
package ble.callback

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattDescriptor
import java.util.UUID

private val CLIENT_CHARACTERISTIC_CONFIG_UUID: UUID =
    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

class GattClient(
     val gatt: BluetoothGatt,
     gattCallback: GattCallbackAdapter,
     val autoConnect: Boolean
 ) {
    val eventChannel = gattCallback.events

     fun startServiceDiscovery(): Boolean = gatt.discoverServices()

    fun enableNotifications(
        characteristic: ServiceAttribute
    ): Boolean {
        // Throws ClassCastException if the attribute is not a CharacteristicWrapper.
        val bluetoothCharacteristic = (characteristic as CharacteristicWrapper).characteristic
        if (!gatt.setCharacteristicNotification(
            bluetoothCharacteristic,
            true
        )) return false
        // With no config descriptor, only local notification is enabled, and the call still
        // reports success.
        val descriptor = bluetoothCharacteristic.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG_UUID)
            ?: return true
        descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        // The outcome of this write arrives later as a DescriptorWrite event from the adapter.
        return gatt.writeDescriptor(descriptor)
    }

}
