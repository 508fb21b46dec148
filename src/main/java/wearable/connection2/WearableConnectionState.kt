/*
 * Models the wearable link as a closed set of states. The states that carry an OS share
 * OsConnectionState; Connected and Disconnected require an OS, while Syncing and Error allow null.
 */
package wearable.connection2

import com.talratix.guarda.domain.wearable.OS

sealed class WearableConnectionState {

    /**
     * Connecting and NotPair are singletons with no data.
     */
    data object Connecting : WearableConnectionState()
    data object NotPair: WearableConnectionState()

    sealed class OsConnectionState(open val os: OS?): WearableConnectionState()

    data class Syncing(
        val batteryLevel: Int,
        override val os: OS?
    ): OsConnectionState(os)

    data class Connected(
        val batteryLevel: Int,
        override val os: OS,
        val pendingUpdate: Boolean
    ): OsConnectionState(os)

    data class Disconnected(
        val allowsConnect: Boolean,
        override val os: OS
    ): OsConnectionState(os)

    data class Error(
        override val os: OS? = null
    ): OsConnectionState(os)
}
