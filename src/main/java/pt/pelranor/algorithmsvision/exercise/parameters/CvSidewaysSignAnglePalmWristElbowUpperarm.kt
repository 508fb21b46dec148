/*
 * Measures the 2D angle between the forearm, built from the camera elbow to camera palm wrist
 * landmarks, and the upper arm, taken from getLimbVector rather than from camera landmarks.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvSidewaysSignAnglePalmWristElbowUpperarm(
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val palmWrist = packet.getLandmark(LandmarkName.CAMERA_PALM_WRIST)!!
        val elbow = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!

        val forearm = palmWrist.minus(elbow).toVector2D()
        val upperArm = packet.getLimbVector(LimbName.UPPER_ARM).toVector2D()

        return forearm.angleTo(upperArm)
    }
}
