/*
 * Bundles one connection's context, BluetoothManager, scope and dispatcher with its mutable
 * device, gatt and job; connectCoroutine reads device and gatt and replaces them on every attempt.
 */
package app.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Permission checks are suppressed here, so Bluetooth permissions must be granted before use.
 */
@SuppressLint("MissingPermission")
internal class BluetoothConnect(
    val context: Context,
    val manager: BluetoothManager,
    val coroutineScope: CoroutineScope,
    val dispatcher: CoroutineDispatcher
) {
    var device: BluetoothDevice? = null
    var gatt: BluetoothGatt? = null
    var job: Job? = null
}
