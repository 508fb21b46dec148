/*
 * Turns a (connecting flag, client) pair into connection states. The flag takes precedence, so
 * (true, client) emits only STATE_CONNECTING. Otherwise a present client's state flow is relayed,
 * and with no client the result is STATE_DISCONNECTED.
 */
package mband.sdk

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import no.nordicsemi.android.kotlin.ble.client.main.callback.ClientBleGatt
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

internal suspend fun FlowCollector<GattConnectionState>.emitConnectionState(pair: Pair<Boolean, ClientBleGatt?>) {
    val isConnecting = pair.first
    val device = pair.second
    if (isConnecting)
        emit(GattConnectionState.STATE_CONNECTING)
    else if (device != null)
        // Suspends here, relaying each state until that flow completes.
        emitAll(device.connectionState)
    else
        emit(GattConnectionState.STATE_DISCONNECTED)
}
