/*
 * Reads trunk rotation as the signed angle between the shoulder line and +X, measured about the
 * vertical with MINUS_Y as the plane normal.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalFullTrunkRotationRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val shouldersVector = shoulder.minus(oppositeShoulder).run {
            // Flipping when the shoulder has the larger z keeps the vector's z component at zero
            // or below. Equal z values leave it unflipped.
            if (shoulder.z > oppositeShoulder.z) negated() else this
        }
        return shouldersVector.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.MINUS_Y)
    }
}
