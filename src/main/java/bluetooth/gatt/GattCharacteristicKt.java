/*
 * Writes a byte array to a GATT characteristic with write type 2, the platform's
 * BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT, and returns the status code that
 * BluetoothGatt.writeCharacteristic reports.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public final class GattCharacteristicKt {
    public static int writeGattCharacteristic(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, byte[] value) {
        return bluetoothGatt.writeCharacteristic(bluetoothGattCharacteristic, value, 2);
    }
}
