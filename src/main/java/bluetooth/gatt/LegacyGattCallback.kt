/*
 * Implements the GattCallback writes and reads for the older BluetoothGatt APIs, where values live
 * on the characteristic or descriptor object. Writes store the value on the object and then ask
 * BluetoothGatt to send it. Incoming callbacks read characteristic.value after calling super and
 * pass it to the shared handlers.
 */
package bluetooth.gatt

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import bluetooth.commands.BluetoothCommandManager
import kotlinx.coroutines.CoroutineScope

@Deprecated("Uses the deprecated BluetoothGatt value APIs")
@SuppressLint("MissingPermission")
internal class LegacyGattCallback(
  scope: CoroutineScope,
  commandManager: BluetoothCommandManager,
) : GattCallback(scope, commandManager) {

  override fun writeToCharacteristic(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    bs: ByteArray,
  ): Boolean {
    // The value must be set before writeCharacteristic, which sends whatever value the
    // characteristic holds; the Boolean only says whether the request was started.
    characteristic.value = bs
    characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT
    return gatt.writeCharacteristic(characteristic)
  }

  override fun writeDescriptor(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor) {
    descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
    gatt.writeDescriptor(descriptor)
  }

  // region CharacteristicCallback Events

  @Deprecated("Deprecated in Java")
  override fun onCharacteristicChanged(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
  ) {
    super.onCharacteristicChanged(gatt, characteristic)
    // The value is read from the characteristic object because this callback form has no value
    // parameter.
    val value = characteristic.value
    handleNotification(characteristic, value)
  }

  @Deprecated("Deprecated in Java")
  override fun onCharacteristicRead(
    gatt: BluetoothGatt,
    characteristic: BluetoothGattCharacteristic,
    status: Int,
  ) {
    super.onCharacteristicRead(gatt, characteristic, status)
    val value = characteristic.value
    handleCharacteristicRead(gatt, characteristic, value, status)
  }

}
