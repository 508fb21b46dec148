/*
 * Computes the same signed upper-arm angle against the packet's CHEST limb vector as the plain
 * shoulder flexion unit. The difference is that the shoulder symmetric vector is first projected
 * with respect to world +Y, then negated for LEFT.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldShoulderFlexionTorsoStandingTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val chestVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM)
        // Any side other than LEFT uses the projected vector without negation.
        val chestRightOriented =
            if (side == BodySide.LEFT) chestVector.projectOntoPlane(Vector3D.PLUS_Y).negated() else chestVector.projectOntoPlane(
                Vector3D.PLUS_Y,
            )

        // Only the orientation vector differs from the plain flexion unit; the upper arm and the
        // CHEST reference are read the same way.
        return upperArm.signedAngleInPlane(packet.getLimbVector(LimbName.CHEST), chestRightOriented)
    }
}
