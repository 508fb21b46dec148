/*
 * Returns the signed angle of the lower leg limb vector against world +Y, with world +X passed as
 * the in-plane direction, so tilts to either side read with opposite signs.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class FacingAngleShankYWorldXRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val lowerLeg = packet.getLimbVector(LimbName.LOWER_LEG)
        return lowerLeg.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_X)

    }
}
