/*
 * Returns the 2D angle at the shoulder between the shoulder-to-hip direction and the
 * shoulder-to-palm-wrist direction.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingWristToShoulderAngleToChestRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        // The wrist position from getPosition is subtracted from a 2D shoulder below, so it is
        // used as a 2D point.
        val wrist = packet.getPosition(LandmarkName.CAMERA_PALM_WRIST)
        val shoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
            .toVector2D()
        // Points from shoulder to hip, so a wrist lying along the torso toward the hip gives an
        // angle near zero.
        val chest = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP)
            .toVector2D()
            .minus(
                packet.getMoreVisibleLandmark(
                    LandmarkName.CAMERA_SHOULDER
                ).toVector2D()
            )
        // Both vectors start at the shoulder, making the result the opening between the arm and
        // the torso.
        return chest.angleTo(wrist.minus(shoulder))
    }
}
