/*
 * Computes elbow flexion as the angle from the packet's upper arm limb vector to its forearm limb
 * vector, with no projection or flipping applied.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class Elbow3dFlexionRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val forearm = packet.getLimbVector(LimbName.FOREARM)
        val arm = packet.getLimbVector(LimbName.UPPER_ARM)
        return arm.angleTo(forearm)
    }
}
