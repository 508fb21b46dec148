/*
 * Builds a cold flow of one node's connection state: CONNECTING first, then a snapshot of
 * reachable capability nodes, then updates from a capability listener until the collector stops.
 */
package app.wear.os

import android.net.Uri
import com.google.android.gms.wearable.CapabilityClient
import com.talratix.guarda.wearable.common.ConnectionState
import com.talratix.guarda.wearable.common.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await

/**
 * Emits the connection state of [nodeId], derived from the nearby nodes that advertise the
 * companion app capability, and keeps listening for capability changes until closed.
 */
internal fun WearOSImpl.deviceStatusFlow(nodeId: String): Flow<ConnectionState> = callbackFlow {
    val capabilityUri = "wear://*/${context.getString(R.string.companion_app_capability)}"
    trySend(ConnectionState.CONNECTING)
    val listener = CapabilityChangeListener(this, nodeId)
    // Keys are matched by prefix, so capability names that extend the companion name also count.
    val phoneIsAlive = capabilityClient.getAllCapabilities(CapabilityClient.FILTER_REACHABLE)
        .await()
        .filterKeys { key -> key.startsWith(context.getString(R.string.companion_app_capability)) }
        .values
        .flatMap { info -> info.nodes }
        .any { it.isNearby && it.id == nodeId }
    trySend(
        if (phoneIsAlive) ConnectionState.CONNECTED else ConnectionState.DISCONNECTED,
    )
    // The wildcard URI with FILTER_PREFIX covers the capability on any node.
    capabilityClient.addListener(listener, Uri.parse(capabilityUri), CapabilityClient.FILTER_PREFIX)
    // callbackFlow needs awaitClose to stay open; its block unregisters the listener when
    // collection ends.
    awaitClose {
        capabilityClient.removeListener(listener)
    }
}
