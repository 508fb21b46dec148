/*
 * Measures the unsigned angle between the upper arm and the reversed shoulder symmetric vector; no
 * body side is involved.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldShoulderFlexionConstraintTaskUnit : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        // Because of the negation, an upper arm along the original symmetric direction reads about
        // 180°, and one along the reversed direction reads about 0°.
        val chestVector = packet.getSymmetricVector(LandmarkName.SHOULDER).negated()
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM)

        return upperArm.angleTo(chestVector)
    }
}
