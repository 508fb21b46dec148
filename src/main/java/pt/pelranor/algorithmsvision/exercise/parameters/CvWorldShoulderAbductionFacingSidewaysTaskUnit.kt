/*
 * Computes a signed upper-arm angle against world +Y, with the orientation vector fixed to -X for
 * LEFT and +X for any other side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldShoulderAbductionFacingSidewaysTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM)
        // The orientation does not read the chest from the packet, so the body's facing in the
        // packet never changes it.
        val cvChestVector = if (side == BodySide.LEFT) Vector3D.MINUS_X else Vector3D.PLUS_X
        return upperArm.signedAngleInPlane(Vector3D.PLUS_Y, cvChestVector)
    }
}
