/*
 * Reports the camera upper arm's 2D length as a multiple of the camera chest's 2D length for the
 * current packet.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingElbowToShoulderDistanceInChestLengths2DAssessment :
    VisionRomAssessment() {

    override fun computeRom(
        currentPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?,
    ): Angle {
        // Compute
        // Upper arm length normalized by chest length, both in 2D
        val dU = currentPacket.getCameraLimbVector(LimbName.UPPER_ARM).toVector2D()
        val dT = currentPacket.getCameraLimbVector(LimbName.CHEST).toVector2D()
        // An upper-arm length of 0.3 over a chest length of 0.2 gives 1.5; the chest length must
        // be nonzero for the ratio to be defined.
        val dUT = dU.length() / dT.length()

        return Angle.fromDegreesClamped(dUT)
    }
}
