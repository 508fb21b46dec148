/*
 * Returns the horizontal wrist-to-shoulder gap from camera landmarks divided by the 2D camera
 * chest length, as a ratio wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingWristToShoulderHorizontalDistanceInChestLengthsRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        // The !! on each landmark throws when it is absent.
        val wrist = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val chestLength = packet.getCameraLimbVector(
            LimbName.CHEST
        ).toVector2D()
        // Only x is used, so raising or lowering the wrist at the same x does not change the
        // result.
        val distance = kotlin.math.abs(wrist.x - shoulder.x)
        // Example: a 0.15 gap over a 0.3 chest gives 0.5.
        return Angle.fromDegreesClamped(distance / chestLength.length())
    }
}
