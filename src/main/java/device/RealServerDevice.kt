/*
 * The server-side wrapper; it implements Device2 but not ClientDevice.
 */
package device

import android.bluetooth.BluetoothDevice
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class RealServerDevice(
    val device: BluetoothDevice
) : Device2, Parcelable {
    /**
     * Not parcelled; it is read from device whenever an instance is constructed.
     */
    @IgnoredOnParcel
    val address: String = device.address

    override val name: String?
        get() = device.name
}
