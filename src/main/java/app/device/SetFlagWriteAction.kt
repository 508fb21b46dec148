/*
 * Sends a 16-byte packet through a GetDynamicHeartRateCmd's bleClient: byte 0 is 84, byte 1 is the
 * counter's current element, then date-time fields from command and a checksum. Nothing is sent
 * while bleClient is null.
 */
package app.device

import builders.PacketParser
import kotlin.jvm.internal.Ref

class SetFlagWriteAction(private val owner: GetDynamicHeartRateCmd, private val counter: Ref.ByteRef, private val command: String) : Function0<Unit> {

    override fun invoke() {
        val cmdOutores = owner
        val counter = counter
        val command = command
        val device = cmdOutores.bleClient
        if (device != null) {
            /*
             send byte data
             */
            val counter = counter.element
            // Sets the shared PacketParser flag before the packet is built: true only when the
            // counter is -103, false for any other value.
            PacketParser.disableFeature84 = (-103).toByte() == counter

            val cmdData = ByteArray(16)
            cmdData[0] = 84
            cmdData[1] = counter
            PacketParser.fillDateTime(command, cmdData)
            PacketParser.setChecksum(cmdData)
            device.c(cmdData)
        }
    }
}
