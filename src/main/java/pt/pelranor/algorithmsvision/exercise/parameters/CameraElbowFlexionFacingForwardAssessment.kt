/*
 * Estimates elbow flexion from the vertical gap between the elbow and the wrist. The gap is scaled
 * against 0.8 of the shoulder-to-elbow distance and capped at 1. The ratio is signed by whether
 * the wrist y is below the elbow y, then passed to AngleConversions.fromRatio. The reference
 * packet is unused.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import response.AngleConversions
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.absoluteValue

class CameraElbowFlexionFacingForwardAssessment : VisionRomAssessment() {

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val shoulderLandmark = LandmarkName.CAMERA_SHOULDER
        val elbowLandmark = LandmarkName.CAMERA_ELBOW

        val shoulderElbowDistance = packet.getDistance(shoulderLandmark, elbowLandmark)

        val elbowYLevel = packet.getLandmark(elbowLandmark)!!.y
        val wristYLevel = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.y

        val wristFromElbowDelta = elbowYLevel - wristYLevel

        val compoundElbowLength = (wristFromElbowDelta).absoluteValue
        // Example: a shoulder-elbow distance of 0.25 gives a cap of 0.2; a y gap of 0.1 gives a
        // ratio of 0.5, and any gap over 0.2 gives 1.0.
        val maxWristToWristDistance = shoulderElbowDistance * 0.8

        val ratio = if (compoundElbowLength > maxWristToWristDistance) {
            1.0
        } else {
            compoundElbowLength / maxWristToWristDistance
        }

        // These y values come from the same landmarks as elbowYLevel and wristYLevel above and
        // feed only the sign choice.
        val wristY = packet.getLandmark(LandmarkName.CAMERA_WRIST)!!.y
        val elbowY = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.y

        // A wrist y smaller than the elbow y makes the ratio negative. Equal y keeps it positive,
        // which only arises when the gap and the ratio are 0.
        val ratioSigned = if (wristY < elbowY) {
            -ratio
        } else {
            ratio
        }

       return AngleConversions.fromRatio(ratioSigned, Angle.Companion)
    }

}
