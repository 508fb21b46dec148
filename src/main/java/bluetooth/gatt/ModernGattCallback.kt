/*
 * Implements the GattCallback writes and reads with the BluetoothGatt calls that take the value as
 * an argument, and with callbacks that deliver the value directly. Each callback calls super and
 * then passes its value to the shared handlers, as LegacyGattCallback does.
 */
package bluetooth.gatt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import bluetooth.commands.BluetoothCommandManager
import kotlinx.coroutines.CoroutineScope

@SuppressLint("MissingPermission")
internal class ModernGattCallback(
  scope: CoroutineScope,
  commandManager: BluetoothCommandManager,
) : GattCallback(scope, commandManager) {

  override fun writeToCharacteristic(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    bs: ByteArray,
  ): Boolean =
    gatt.writeCharacteristic(characteristic, bs, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT) == BluetoothStatusCodes.SUCCESS

  override fun writeDescriptor(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor) {
    // The notification-enable value is passed in the call rather than stored on the descriptor.
    gatt.writeDescriptor(descriptor, BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
  }

  // region CharacteristicCallback Events

  override fun onCharacteristicChanged(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray,
  ) {
    super.onCharacteristicChanged(gatt, characteristic, value)
    handleNotification(characteristic, value)
  }

  override fun onCharacteristicRead(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    value: ByteArray,
    status: Int,
  ) {
    super.onCharacteristicRead(gatt, characteristic, value, status)
    handleCharacteristicRead(gatt, characteristic, value, status)
  }

}
