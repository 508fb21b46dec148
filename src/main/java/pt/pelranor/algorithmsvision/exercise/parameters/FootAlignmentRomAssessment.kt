/*
 * Measures the horizontal gap between the centers of the two feet in the image, expressed as a
 * multiple of a thigh length and returned as degrees. The thigh used as the scale comes from the
 * side picked by comparing the two shoulder depths.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.acDegrees
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.abs

class FootAlignmentRomAssessment: VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulderCamera = visionMotionPacket.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeCamera = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val hip: Vector3D
        val knee: Landmark
        // A deeper SHOULDER selects the opposite camera-side hip and knee. Otherwise, including
        // equal depths, the camera-side hip and knee are used.
        if (shoulderCamera.z > oppositeCamera.z) {
            hip = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            knee = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_KNEE)!!
        } else {
            hip = visionMotionPacket.getLandmark(LandmarkName.CAMERA_HIP)!!
            knee = visionMotionPacket.getLandmark(LandmarkName.CAMERA_KNEE)!!
        }
        val foot = visionMotionPacket.getLandmark(LandmarkName.CAMERA_FOOT_INDEX)!!
        val heel = visionMotionPacket.getLandmark(LandmarkName.CAMERA_HEEL)!!
        // Each foot center is the midpoint of that foot's index and heel landmarks.
        val footCenter = foot.midpoint(heel)
        val oppositeFoot = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)!!
        val oppositeHeel = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_HEEL)!!
        val oppositeFootCenter = oppositeFoot.midpoint(oppositeHeel)
        // Only x is compared and its absolute value taken, so the result does not depend on which
        // foot lies further along x. Example: centers at x 0.30 and 0.42 with a thigh length of
        // 0.4 give 0.12/0.4 = 0.3.
        return (abs(footCenter.x - oppositeFootCenter.x) / abs(hip.distanceTo(knee))).acDegrees
    }
}
