/*
 * Estimates shoulder rotation from the absolute y gap between the elbow and the wrist. The gap is
 * divided by 0.8 of the 2D length of the shoulder symmetric vector, capped at 1 and turned into
 * radians with asin. The result is negated when the wrist y exceeds the elbow y. The reference
 * packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.absoluteValue
import kotlin.math.asin

class CameraExternalRotationInAbductionStandingForwardAssessment : VisionRomAssessment() {


    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {
        val shoulderLength = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()
        val elbowYLevel = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y
        val wristYLevel = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.y

        val wristFromElbowDelta = elbowYLevel - wristYLevel

        val compoundElbowLength = (wristFromElbowDelta).absoluteValue
        val maxWristToWristDistance = shoulderLength * 0.8

        // With a non-negative length, the cap keeps the ratio within 0 to 1, so asin stays
        // defined. Example: a gap of 0.15 over a cap of 0.3 gives 0.5, and asin(0.5) is about
        // 0.5236 radians (30 degrees).
        val ratio = if (compoundElbowLength > maxWristToWristDistance) {
            1.0
        } else {
            compoundElbowLength / maxWristToWristDistance
        }

        val angle = Angle.fromRadians(asin(ratio))

        // A NaN ratio, as from 0/0 when the gap and the shoulder length are both zero, makes asin
        // return NaN. Undefined angles are reported as Angle.ZERO.
        if (angle.isUndefined()) {
            return Angle.ZERO
        }

        val wristY = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.y
        val elbowY = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y

        // The sign rule is the reverse of the facing-forward elbow flexion: here a larger wrist y
        // negates, and equal y stays positive.
        return if (wristY > elbowY) {
            angle.negate()
        } else {
            angle
        }

    }
}
