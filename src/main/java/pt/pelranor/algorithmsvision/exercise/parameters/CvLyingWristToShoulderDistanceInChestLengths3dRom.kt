/*
 * Returns the full 3D wrist-to-shoulder distance divided by the 3D chest limb length, as a ratio
 * wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingWristToShoulderDistanceInChestLengths3dRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        // 3D landmarks are used here, and the !! throws when either is missing.
        val wrist = packet.getLandmark(LandmarkName.WRIST)!!
        val shoulder = packet.getLandmark(LandmarkName.SHOULDER)!!
        val chest = packet.getLimbVector(LimbName.CHEST)
        val distance = wrist.minus(shoulder).length()
        // Example: a 0.45 distance over a 0.5 chest gives 0.9, passed to fromDegreesClamped.
        return Angle.fromDegreesClamped(distance / chest.length())
    }
}
