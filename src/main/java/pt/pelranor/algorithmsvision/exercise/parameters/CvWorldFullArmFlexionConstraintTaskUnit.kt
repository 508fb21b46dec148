/*
 * Measures the angle between the shoulder-to-wrist relation and the reversed shoulder symmetric
 * vector.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldFullArmFlexionConstraintTaskUnit : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        // The !! throws NullPointerException when the packet has no wrist landmark, so every
        // packet given to this unit needs one.
        val wristLandmark = packet.getLandmark(LandmarkName.WRIST)!!

        val armVector = packet.landmarkRelation(LandmarkName.SHOULDER, wristLandmark)
        // Negating flips the symmetric vector, so an arm along its original direction reads near
        // 180° instead of 0°.
        val chestVector = packet.getSymmetricVector(LandmarkName.SHOULDER).negated()

        return armVector.angleTo(chestVector)
    }
}
