/*
 * Turns a stream of GATT connection states into the band's own status values: each state collected
 * from the source flow is logged and mapped to one MBandStatus, which goes to the downstream
 * collector.
 */
package mband.sdk

import app.chipper2.EventLogger
import com.talratix.guarda.wearable.mband.sdk.MBandStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import no.nordicsemi.android.kotlin.ble.core.data.GattConnectionState

internal class ConnectionStatusFlow(private val connectionStateFlow: Flow<GattConnectionState>) : Flow<MBandStatus> {
    override suspend fun collect(collector: FlowCollector<MBandStatus>) {
        val converter = ConnectionStatusCollector(collector)
        connectionStateFlow.collect(collector = converter)
    }

    /**
     * Wraps the downstream collector so that collecting the source flow forwards each converted
     * value in order.
     */
    class ConnectionStatusCollector(val collector: FlowCollector<MBandStatus>) : FlowCollector<GattConnectionState> {
        override suspend fun emit(value: GattConnectionState) {
            LoggerHolder.getLogger().debug("connection state changed: $value")
            val status = when (value) {
                // Disconnecting is reported as DISCONNECT, so a link that is shutting down already
                // counts as gone.
                GattConnectionState.STATE_DISCONNECTING,
                GattConnectionState.STATE_DISCONNECTED,
                    -> MBandStatus.DISCONNECT

                GattConnectionState.STATE_CONNECTING -> MBandStatus.CONNECTING
                GattConnectionState.STATE_CONNECTED -> MBandStatus.CONNECTED
            }
            return collector.emit(status)
        }
    }
}
