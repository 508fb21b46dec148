package com.talratix.guarda.wearable.common.status

/**
 * The wearable's status as its cards show it (WearableStatusMapper picks it from the connection's state): connecting,
 * disconnected, or connected with the battery's band. The mapper sets the battery level and the syncing flag it was
 * given. No battery art stands in the tree, so no status names an icon.
 */
enum class WearableStatusInfo(val batteryImageRes: Int? = null) {
    CONNECTING,
    DISCONNECTED,
    CONNECTED_BATTERY_ERROR,
    CONNECTED_ZERO_BATTERY,
    CONNECTED_EMPTY_BATTERY,
    CONNECTED_LOW_BATTERY,
    CONNECTED_MID_BATTERY,
    CONNECTED_FULL_BATTERY;

    var batteryLevel: Int = -1
    var syncing: Boolean = false

    fun isSyncing(): Boolean = syncing

    companion object {
        /** Every battery band of a connected wearable, syncing or not. */
        fun WearableStatusInfo.isConnected(): Boolean = this != CONNECTING && this != DISCONNECTED
    }
}
