/*
 * Returns the signed angle of the camera lower-leg vector from +Y, with the plane normal set to +Z
 * or -Z by the z sign of the shoulder symmetric vector, which is negated for the left side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysSignAngleCamLowerLegWorldyWorldxy(
    val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val legVector = packet.getCameraLimbVector(LimbName.LOWER_LEG)
        val shoulderVector = packet.getSymmetricVector(LandmarkName.SHOULDER)

        val multiplier = if (side == BodySide.LEFT) {
            shoulderVector.negated()
        } else {
            shoulderVector
        }

        // The dot product with PLUS_Z is just the z component; a z of exactly zero selects
        // MINUS_Z.
        val dirVector = if (multiplier.dot(Vector3D.PLUS_Z) > 0) {
            Vector3D.PLUS_Z
        } else {
            Vector3D.MINUS_Z
        };

        return legVector.signedAngleInPlane(Vector3D.PLUS_Y, dirVector)
    }
}
