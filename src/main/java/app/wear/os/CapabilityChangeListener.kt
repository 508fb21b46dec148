/*
 * Turns each capability change callback into a connection state pushed to the flow that owns the
 * sink.
 */
package app.wear.os

import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.talratix.guarda.wearable.common.ConnectionState
import kotlinx.coroutines.channels.ProducerScope

/**
 * Sends [ConnectionState.CONNECTED] to [statusSink] when a nearby node with [nodeId] has the
 * capability, otherwise [ConnectionState.DISCONNECTED].
 */
internal class CapabilityChangeListener(
    val statusSink: ProducerScope<ConnectionState>,
    val nodeId: String,
) : CapabilityClient.OnCapabilityChangedListener {
    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        // A node counts only when it is nearby and matches nodeId; for example, node A nearby and
        // node B not nearby, with nodeId B, gives DISCONNECTED.
        val phoneAlive = capabilityInfo.nodes.any { it.isNearby && it.id == nodeId }
        statusSink.trySend(if (phoneAlive) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED)
    }
}
