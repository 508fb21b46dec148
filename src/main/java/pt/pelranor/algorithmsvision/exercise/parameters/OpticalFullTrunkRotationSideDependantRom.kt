/*
 * Reads trunk rotation from the shoulder-to-shoulder vector against +X about the vertical. Which
 * shoulder is deeper in z decides both the vector's direction and the plane normal, so each
 * rotation direction has its own sign convention.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class OpticalFullTrunkRotationSideDependantRom : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeShoulder = packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val displacementVector = shoulder.minus(oppositeShoulder)
        // If the shoulder has the larger z, the reversed vector is measured with MINUS_Y.
        // Otherwise, equal z included, the raw vector uses PLUS_Y.
        return if (shoulder.z > oppositeShoulder.z) {
            displacementVector.negated().signedAngleInPlane(Vector3D.PLUS_X, Vector3D.MINUS_Y)
        } else {
            displacementVector.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Y)
        }
    }
}
