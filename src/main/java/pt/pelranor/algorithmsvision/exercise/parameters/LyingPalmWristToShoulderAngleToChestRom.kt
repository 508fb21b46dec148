/*
 * Measures, in 2D, the angle between the shoulder-to-hip vector and the shoulder-to-hand vector.
 * The hand point is the palm wrist, or the wrist when the palm wrist looks undetected.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class LyingPalmWristToShoulderAngleToChestRom : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, previousPacket: VisionMotionPacket?): Angle {
        var palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_PALM_WRIST)
        // A palm wrist with confidence at or below 0, or lying within 0.0001 of the origin, is
        // treated as not found, so CAMERA_WRIST is used instead.
        if (palmWrist.confidence <= 0 || palmWrist.isWithin(0.0001, Vector3D.ZERO))
            palmWrist = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_WRIST)
        val shoulder = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_SHOULDER)
        // Palm minus shoulder, so this vector starts at the shoulder and points to the hand.
        val wristToShoulder = palmWrist.minus(shoulder).toVector2D()
        val hip = packet.getMoreVisibleLandmark(LandmarkName.CAMERA_HIP)
        val shoulderHipVector = hip.minus(shoulder).toVector2D()
        return shoulderHipVector.angleTo(wristToShoulder)
    }

}
