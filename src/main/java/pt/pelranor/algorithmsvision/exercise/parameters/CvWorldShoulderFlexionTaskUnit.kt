/*
 * Computes a signed upper-arm angle, using the packet's CHEST limb vector as the first reference.
 * The orientation is the shoulder symmetric vector, negated for LEFT.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldShoulderFlexionTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val chestVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM)

        // Unlike the standing unit, this makes no projectOntoPlane call. Any side other than LEFT
        // keeps the symmetric vector unchanged.
        val chestRightOriented = if (side == BodySide.LEFT) chestVector.negated() else chestVector

        return upperArm.signedAngleInPlane(packet.getLimbVector(LimbName.CHEST), chestRightOriented)
    }
}
