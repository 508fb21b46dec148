/*
 * Forwards a characteristic's notifications into the given collector.
 */
package mband.sdk

import no.nordicsemi.android.kotlin.ble.core.data.util.DataByteArray
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import no.nordicsemi.android.kotlin.ble.client.main.service.ClientBleGattCharacteristic

internal suspend fun MBandSDK.subscribeHeartRateFun(collector: FlowCollector<DataByteArray>, char: ClientBleGattCharacteristic?) {
    // DROP_OLDEST keeps the newest readings when the collector falls behind. With no
    // characteristic, a single empty array is emitted and the call returns.
    val notificationFlow = char?.getNotifications(bufferOverflow = BufferOverflow.DROP_OLDEST)
        ?: flowOf(DataByteArray())
    collector.emitAll(notificationFlow)
}
