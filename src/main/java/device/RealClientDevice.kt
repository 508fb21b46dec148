/*
 * Wraps a BluetoothDevice as a parcelable ClientDevice; Parcelize writes only the wrapped device.
 */
package device

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealClientDevice(
    val device: BluetoothDevice
) : ClientDevice, Parcelable {
    /**
     * Not parcelled; it is read from device whenever an instance is constructed.
     */
    @IgnoredOnParcel
    val address: String = device.address

    /**
     * Read from the device on every access, so it may be null.
     */
    override val name: String?
        get() = device.name
}
