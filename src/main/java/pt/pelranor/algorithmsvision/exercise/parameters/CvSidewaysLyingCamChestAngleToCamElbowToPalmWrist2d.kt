/*
 * Measures the angle between the forearm (camera elbow to camera palm wrist) and the trunk line
 * (camera hip to camera shoulder), using the more visible landmark of each pair.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysLyingCamChestAngleToCamElbowToPalmWrist2d(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val vectorForearm = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST).minus(
            packet.getMoreVisibleLandmark(LandmarkName.CAMERA_ELBOW)
        )

        val vectorBody = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
            .minus(packet.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP))

        // Negating the trunk whenever the dot product is negative keeps the two vectors within 90
        // degrees of each other; a forearm at 150 degrees to the trunk reports 30.
        val vectorBodyUsed = if (vectorForearm.dot(vectorBody) < 0.0 ) {
            vectorBody.negated()
        } else {
            vectorBody
        }

        return vectorForearm.angleTo(vectorBodyUsed)
    }
}
