/*
 * Measures the image-height difference between the camera-side and opposite foot-index landmarks,
 * divided by a hip-to-shoulder length and returned as degrees. The side providing that length is
 * chosen by which shoulder landmark has the greater depth.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Angle.Companion.acDegrees
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.Landmark
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class BilateralFootIndexHeightRomAssessment : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulderCamera = visionMotionPacket.getLandmark(LandmarkName.SHOULDER)!!
        val oppositeCamera = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!
        val hip: Vector3D
        val shoulder: Landmark
        // A deeper SHOULDER switches the scale to the opposite camera-side hip and shoulder. Equal
        // or smaller depth keeps the camera-side pair.
        if (shoulderCamera.z > oppositeCamera.z) {
            hip = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_HIP)!!
            shoulder = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_SHOULDER)!!
        } else {
            hip = visionMotionPacket.getLandmark(LandmarkName.CAMERA_HIP)!!
            shoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!
        }
        val shoulderSize = hip.distanceTo(shoulder)
        val footIndex = visionMotionPacket.getPosition(LandmarkName.CAMERA_FOOT_INDEX)
        val footIndexTwo = visionMotionPacket.getLandmark(LandmarkName.OPPOSITE_CAMERA_FOOT_INDEX)!!
        // The result is positive when the camera-side foot index has a smaller y than the opposite
        // one. Example: y values of 0.70 and 0.80 with a scale of 0.5 give 0.1/0.5 = 0.2.
        val lift = -footIndex.minus(footIndexTwo.toPoint2D()).y / shoulderSize
        return lift.acDegrees
    }
}
