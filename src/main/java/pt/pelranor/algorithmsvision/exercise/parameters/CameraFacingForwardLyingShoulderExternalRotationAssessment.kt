/*
 * Uses the same asin scheme as the standing-forward external rotation, but scales the elbow-wrist
 * y gap against half the chest value from getLimbAngle. An undefined angle returns Angle.MIN_ANGLE
 * instead of ZERO.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.absoluteValue
import kotlin.math.asin

class CameraFacingForwardLyingShoulderExternalRotationAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val chestLength = packet.getLimbAngle(LimbName.CHEST)
        val elbowYLevel = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y
        val wristYLevel = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.y

        val wristFromElbowDelta = elbowYLevel - wristYLevel

        val compoundElbowLength = (wristFromElbowDelta).absoluteValue
        // Example: a chest value of 0.4 gives a cap of 0.2, a y gap of 0.1 gives a ratio of 0.5
        // and asin gives about 0.5236 radians. A gap over 0.2 gives a ratio of 1, which is pi/2. A
        // negative chest value makes every gap exceed the cap.
        val maxWristToWristDistance = chestLength * 0.5

        val ratio = if (compoundElbowLength > maxWristToWristDistance) {
            1.0
        } else {
            compoundElbowLength / maxWristToWristDistance
        }

        val angle = Angle.fromRadians(asin(ratio))

        // A zero gap with a zero chest value gives 0/0, so asin returns NaN and this returns
        // MIN_ANGLE.
        if (angle.isUndefined()) {
            return Angle.MIN_ANGLE
        }

        val wristY = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.y
        val elbowY = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y

        // A wrist y greater than the elbow y negates; equal y stays positive.
        return if (wristY > elbowY) {
            angle.negate()
        } else {
            angle
        }
    }
}
