/*
 * Returns the larger of two palm measures, index-to-pinkie base width and
 * middle-base-to-palm-wrist length, as an unnormalized distance wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import kotlin.math.max

class CvPalmWidthHeightMaxRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        // Every landmark here is unwrapped with !!, so a missing one throws instead of giving a
        // partial size.
        val indexBase = packet.getLandmark(LandmarkName.CAMERA_INDEX_BASE)!!
        val pinkieBase = packet.getLandmark(LandmarkName.CAMERA_PINKIE_BASE)!!
        val indexToPinkieDistance = indexBase.minus(pinkieBase).length()

        val middleToWrist = packet.getLandmark(LandmarkName.CAMERA_MIDDLE_BASE)!!
            .minus(packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!)
            .length()
        // Example: a width of 0.08 and a length of 0.1 give 0.1, so the longer measure wins
        // whatever the hand's orientation.
        val palmSize = max(middleToWrist, indexToPinkieDistance)
        // Unlike its siblings this value is not divided by a body length, so it stays in landmark
        // coordinate units.
        return Angle.fromDegreesClamped(palmSize)
    }
}
