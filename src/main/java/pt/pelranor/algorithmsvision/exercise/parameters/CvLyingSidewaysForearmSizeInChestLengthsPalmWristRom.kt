/*
 * Measures the forearm, from elbow to palm wrist, as a multiple of the shoulder-to-hip distance in
 * 2D camera landmarks, and returns that plain ratio wrapped in an Angle.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingSidewaysForearmSizeInChestLengthsPalmWristRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val forearm =
            packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
                .minus(packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)).toVector2D()
        val chestLength = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
            .minus(packet.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP)).toVector2D()
        // Example: a forearm length of 0.3 over a chest length of 0.5 gives 0.6, passed to
        // fromDegreesClamped as if it were degrees.
        return Angle.fromDegreesClamped(forearm.length() / chestLength.length())
    }
}
