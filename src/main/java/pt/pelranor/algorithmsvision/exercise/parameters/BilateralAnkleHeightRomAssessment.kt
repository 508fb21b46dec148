/*
 * Measures how much higher the camera-side ankle sits than the opposite ankle in the image, scaled
 * by a hip-to-shoulder length and returned as degrees. Comparing the two shoulder depths picks
 * which side's hip and shoulder supply that scale.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.acDegrees
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class BilateralAnkleHeightRomAssessment : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulderCamera = visionMotionPacket.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeCamera = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val hip: Vector3D
        val shoulder: Landmark
        // When SHOULDER has the greater z, the opposite camera-side hip and shoulder give the
        // scale. Otherwise, including equal depths, the camera-side pair does.
        if (shoulderCamera.z > oppositeCamera.z) {
            hip = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            shoulder = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        } else {
            hip = visionMotionPacket.getLandmark(LandmarkName.CAMERA_HIP)!!
            shoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }
        val shoulderSize = hip.distanceTo(shoulder)
        val ankle = visionMotionPacket.getPosition(LandmarkName.CAMERA_ANKLE)
        val ankleTwo = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_ANKLE)!!
        // Negating the y difference makes the result positive when the camera ankle has the
        // smaller y. Example: y values of 0.4 and 0.5 with a scale of 0.25 give -(-0.1)/0.25 =
        // 0.4.
        val lift = -ankle.minus(ankleTwo.toPoint2D()).y / shoulderSize
        return lift.acDegrees
    }
}
