package wearable.usecases

import app.ext.dataOrNull
import app.preferences2.WearablePreferences
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import wear.WearableConnection
import wearable.connection2.WearableConnectionState

/**
 * The wearable's state as the screens show it: NotPair while no wearable is stored as paired,
 * else the connection's state with the paired device's OS.
 */
class GetWearableStateUseCase(
    private val wearablePreference: WearablePreferences,
    private val wear: WearableConnection
) {

    val wearableState: Flow<WearableConnectionState> = combine(
        wearablePreference.wearableInfo.wearablePairedFlow(),
        wear.connectionState
    ) { device: Device?, connectionState -> toState(device, connectionState) }

    /**
     * A connected wearable carries the battery level its connection reads (-1 where it reads none) and, as the
     * connection reports no firmware state, no pending update.
     */
    private suspend fun toState(device: Device?, connectionState: ConnectionState): WearableConnectionState =
        when {
            device == null || connectionState == ConnectionState.NOT_PAIR -> WearableConnectionState.NotPair
            connectionState == ConnectionState.CONNECTING -> WearableConnectionState.Connecting
            connectionState == ConnectionState.CONNECTED ->
                WearableConnectionState.Connected(batteryLevel = wear.readBatteryLevel().dataOrNull() ?: -1, os = device.os,
                    pendingUpdate = false)
            connectionState == ConnectionState.DISCONNECTED ->
                WearableConnectionState.Disconnected(allowsConnect = true, os = device.os)
            else -> WearableConnectionState.Error(device.os)
        }
}
