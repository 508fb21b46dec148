package ble.callback

import android.bluetooth.BluetoothGatt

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
        // Passing any ServiceAttribute other than CharacteristicWrapper throws ClassCastException.
        val bluetoothCharacteristic = (characteristic as CharacteristicWrapper).characteristic
        return gatt.setCharacteristicNotification(
            bluetoothCharacteristic,
            true
        )
    }

}
