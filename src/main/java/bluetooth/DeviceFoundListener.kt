/*
 * Callback receiving the address and name of each matched device.
 */
package bluetooth

fun interface DeviceFoundListener {
    fun onDeviceFound(address: String, name: String)
}
