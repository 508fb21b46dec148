/*
 * Works as the send step for steps history: as a () -> Unit it can be passed where a request
 * lambda is expected. On each call it reads stateRef.element, so byte 1 follows whatever value the
 * owner last stored.
 */
package app.device

import builders.PacketParser
import kotlin.jvm.internal.Ref

/**
 * Request sender for steps history retrieval.
 */
class StepsHistoryRequest(
    private val owner: GetStepsHistoryCmd,
    private val stateRef: Ref.ByteRef,
    private val address: String
) : () -> Unit {

    override fun invoke() {
        owner.device?.let { client ->
            val featureFlag = stateRef.element
            // disableFeature82 is true only when the stored flag equals 0x99.
            PacketParser.disableFeature82 = featureFlag == 0x99.toByte()

            val payload = ByteArray(16)
            payload[0] = 0x52  // 82 decimal
            payload[1] = featureFlag
            PacketParser.fillDateTime(address, payload)
            PacketParser.setChecksum(payload)

            client.c(payload)
        }
    }
}
