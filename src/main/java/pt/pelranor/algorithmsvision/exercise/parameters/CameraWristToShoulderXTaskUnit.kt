/*
 * Measures the horizontal gap between the camera-side wrist and shoulder in units of half the
 * on-screen chest length, and returns that count as degrees, capped at Angle.MAX_ANGLE.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import kotlin.math.abs
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CameraWristToShoulderXTaskUnit(): VisionRomAssessment() {

    override fun computeRom(
        visionMotionPacket: VisionMotionPacket,
        referencePacket: VisionMotionPacket?
    ): Angle {
        val xShoulder = visionMotionPacket.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x
        val xWrist = visionMotionPacket.getLandmark(LandmarkName.CAMERA_WRIST)!!.x
        // For example, shoulder x 0.6 and wrist x 0.4 give a gap of 0.2. With a chest length of
        // 0.4, the half-length is 0.2, so the result is 1.0.
        val angle = (abs(xShoulder - xWrist)/(visionMotionPacket.getCameraLimbVector(LimbName.CHEST)
            .toVector2D().length() * 0.5))
        // Values above 360 return Angle.MAX_ANGLE. Anything at or below 360 goes through the
        // unclamped fromDegrees.
        return if(angle > 360.0){
            Angle.MAX_ANGLE
        }else {
            Angle.fromDegrees(angle)
        }
    }
}
