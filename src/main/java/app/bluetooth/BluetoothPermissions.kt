/*
 * Requests scan and connect permissions on Android 12 (API 31) and later, and fine location plus
 * BLUETOOTH before that, chosen once when the object initializes.
 */
package app.bluetooth

import android.Manifest
import android.os.Build

object BluetoothPermissions {
    val requiredPermissions: List<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
        }
}
