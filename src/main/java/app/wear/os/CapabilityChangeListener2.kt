/*
 * Bridges capability change callbacks into a coroutine producer. The first reported node is sent
 * as a successful wearable device result, and the producer's channel is then closed.
 */
package app.wear.os

import app.result.Result2
import com.google.android.gms.wearable.CapabilityClient
import com.google.android.gms.wearable.CapabilityInfo
import com.talratix.guarda.domain.wearable.Device as WearableDevice
import kotlinx.coroutines.channels.ProducerScope
import wearable.utils.toWearableDevice

class CapabilityChangeListener2(
    private val channel: ProducerScope<Result2<WearableDevice>>
) : CapabilityClient.OnCapabilityChangedListener {

    override fun onCapabilityChanged(capabilityInfo: CapabilityInfo) {
        // An empty node set sends nothing and leaves the channel open, so the producer keeps
        // waiting for a later callback.
        capabilityInfo.nodes.firstOrNull()?.let { node ->
            channel.trySend(Result2.Success(node.toWearableDevice()))
            channel.channel.close()
        }
    }
}
