/*
 * Returns the 2D angle between the hip-to-shoulder vector and the ear-to-shoulder vector, both
 * built from camera landmarks.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvLyingSidewaysShoulderToEarAngleToTorsoRom :
    VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        otherPacket: VisionMotionPacket?
    ): Angle {
        val shoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        val hip = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP)
        val ear = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_EAR)
        // Both vectors end at the shoulder, so when hip, shoulder and ear lie on one line with the
        // ear beyond the shoulder they point in opposite directions.
        return shoulder
            .minus(hip)
            .toVector2D()
            .angleTo(shoulder.minus(ear).toVector2D())
    }
}
