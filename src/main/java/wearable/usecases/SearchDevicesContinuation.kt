package wearable.usecases

import com.talratix.guarda.domain.wearable.OS
import bluetooth.BleScanner
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlin.time.Duration

// Scans for the listed devices until the timeout elapses, then closes the channel and stops the scan once it is closed.
@Suppress("UNCHECKED_CAST")
internal suspend fun searchDevicesContinuation(
    state: BluetoothDeviceSearch,
    scope: ProducerScope<Any?>,
    devicesByOs: Map<OS, List<String>>,
    timeout: Duration,
) {
    val discovery = state.bluetoothDiscovery
    val deviceNames = devicesByOs.values.flatten()
    // Device names from every OS are merged into one list to match against.
    discovery.startScan(deviceNames, null, listener = DeviceMatchListener(scope))
    delay(timeout)
    // Closing the channel ends collection once the timeout passes.
    scope.close(null)
    // Stops the scan once the channel is closed.
    scope.awaitClose { discovery.stopScan() }
}
