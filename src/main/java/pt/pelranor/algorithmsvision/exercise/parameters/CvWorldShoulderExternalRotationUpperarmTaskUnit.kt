/*
 * Computes a signed upper-arm angle whose first reference is the cross product of world -Y with
 * the shoulder symmetric vector. For RIGHT, the symmetric vector is negated and the second
 * argument switches from +Y to -Y.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldShoulderExternalRotationUpperarmTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        var cvChestVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        var direction = Vector3D.PLUS_Y
        // For RIGHT, both the chest vector and the direction change together.
        if (side == BodySide.RIGHT) {
            cvChestVector = cvChestVector.negated()
            direction = Vector3D.MINUS_Y
        }
        // With a chest vector of (1, 0, 0), -Y crossed with it gives (0, 0, 1), which is
        // perpendicular to both the vertical and the chest.
        return packet.getLimbVector(LimbName.UPPER_ARM).signedAngleInPlane(
            Vector3D.MINUS_Y.cross(cvChestVector),
            direction,
        )
    }
}
