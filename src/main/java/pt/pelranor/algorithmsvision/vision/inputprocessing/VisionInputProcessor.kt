/*
 * Contract for turning a packet into a VisionInput, plus reset to clear state kept between
 * packets.
 */
package pt.pelranor.algorithmsvision.vision.inputprocessing

import pt.pelranor.algorithmsvision.vision.VisionInput
import pt.pelranor.algorithmsvision.vision.VisionInputManager

internal interface VisionInputProcessor {
    fun processPacket(packet: VisionInputManager.Packet): VisionInput
    fun reset()
}
