/*
 * Wraps a BLE scan for the names listed under every OS in a callbackFlow, which
 * searchDevicesContinuation closes after SEARCH_TIMEOUT; each collection of the flow starts its
 * own scan.
 */
package wearable.usecases

import bluetooth.BleScanner
import com.talratix.guarda.domain.wearable.OS
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.time.Duration.Companion.seconds

internal class BluetoothDeviceSearch(val bluetoothDiscovery: BleScanner) {
    companion object {
        val SEARCH_TIMEOUT = 40.seconds

        @JvmStatic
        fun search(
            useCase: BluetoothDeviceSearch,
            devicesByOs: Map<OS, List<String>>
        ): Flow<Any?> {
            return callbackFlow {
                searchDevicesContinuation(useCase, this, devicesByOs, SEARCH_TIMEOUT)
            }
        }
    }
}
