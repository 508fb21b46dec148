/*
 * Measures the elevation of the landmarkRelation(CAMERA_WRIST, shoulder) vector as the angle
 * between it and its projection onto the x-z plane. The angle is positive when y is zero or above.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CV_FULL_ARM_ELEVATION : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previous: VisionMotionPacket?): Angle
    {
        val shoulder = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        val shoulderToWrist = packet.landmarkRelation(LandmarkName.CAMERA_WRIST, shoulder)

        val sh = Vector3D(shoulderToWrist.x, 0.0, shoulderToWrist.z)
        // For (0.3, 0.3, 0) the projection is (0.3, 0, 0), giving 45°. With y = -0.3 instead, the
        // result is -45°.
        val elevation = sh.angleTo(shoulderToWrist)

        return when (shoulderToWrist.y >= 0) {
            true -> elevation
            false -> elevation.negate()
        }
    }

}
