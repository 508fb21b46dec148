/*
 * Turns a connection state or a battery reading into a WearableStatusInfo, with fromState handing
 * connected and syncing states to toStatusInfo.
 */
package wearable.connection2

import com.talratix.guarda.wearable.common.status.WearableStatusInfo

object WearableStatusMapper {

    fun toStatusInfo(
        batteryLevel: Int,
        syncing: Boolean
    ): WearableStatusInfo = when{

        // -1 marks a battery read error. Other negative values fall into the empty-battery case
        // because they are at most 5. Examples: 12 gives LOW and 86 gives FULL.
        batteryLevel == -1 -> WearableStatusInfo.CONNECTED_BATTERY_ERROR
        batteryLevel == 0 -> WearableStatusInfo.CONNECTED_ZERO_BATTERY
        batteryLevel <= 5 -> WearableStatusInfo.CONNECTED_EMPTY_BATTERY
        batteryLevel <= 15 -> WearableStatusInfo.CONNECTED_LOW_BATTERY
        batteryLevel <= 85 -> WearableStatusInfo.CONNECTED_MID_BATTERY
        else -> WearableStatusInfo.CONNECTED_FULL_BATTERY

    }.apply {
        this.syncing = syncing
        this.batteryLevel = batteryLevel
    }

    fun fromState(
        state: WearableConnectionState
    ): WearableStatusInfo = when(state){

        is WearableConnectionState.Connected -> toStatusInfo(state.batteryLevel, false)
        is WearableConnectionState.Syncing -> toStatusInfo(state.batteryLevel, true)
        // NotPair, Disconnected and Error all reach the else branch and show DISCONNECTED.
        WearableConnectionState.Connecting -> WearableStatusInfo.CONNECTING
        else -> WearableStatusInfo.DISCONNECTED
    }
}
