/*
 * Holds two thin platform wrappers. One reads the PaywallResult parcelable stored under the
 * "paywall_result" extra of an Intent and returns it as an Object, or null when that extra is
 * absent. The other writes a byte array to a GATT descriptor through
 * BluetoothGatt.writeDescriptor.
 */
package bluetooth.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattDescriptor;
import android.content.Intent;

import com.revenuecat.purchases.ui.revenuecatui.activity.PaywallResult;

public final class GattIntentKt {
    public static Object getPaywallResult(Intent intent) {
        Object parcelableExtra = intent.getParcelableExtra("paywall_result", PaywallResult.class);
        return parcelableExtra;
    }

    public static void writeGattDescriptor(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, byte[] value) {
        bluetoothGatt.writeDescriptor(bluetoothGattDescriptor, value);
    }
}
