// Stand-in for the M-Band itself (a device, which this machine has not got): it answers the app's GATT connections to
// a band as the band's radio would. The band a test puts in range (inRange, its address) accepts them: the app's GATT
// callback hears it connected. Any other address, or none in range, fails as Android reports an unreachable device
// (status 133, disconnected). Tests hand it each new GATT connection the app opens (Robolectric's connection
// interceptor on the band's Bluetooth device).
package stubs.band

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothProfile
import android.os.Handler
import android.os.Looper

object StubBand {
    /** The address of the band in range; null: none. */
    @Volatile
    var inRange: String? = null

    private const val ANSWER_DELAY_MS = 300L

    /** Answers a new GATT connection to [gatt]'s device on the main thread, as the radio's callback comes, [ANSWER_DELAY_MS] later. */
    fun answer(gatt: BluetoothGatt, callback: BluetoothGattCallback) {
        val reached = gatt.device.address == inRange
        // A moment later, as a radio answers: the GATT client listens for the answer only once its connect call returned.
        Handler(Looper.getMainLooper()).postDelayed({
            callback.onConnectionStateChange(
                gatt,
                if (reached) BluetoothGatt.GATT_SUCCESS else 133,
                if (reached) BluetoothProfile.STATE_CONNECTED else BluetoothProfile.STATE_DISCONNECTED,
            )
        }, ANSWER_DELAY_MS)
    }
}
