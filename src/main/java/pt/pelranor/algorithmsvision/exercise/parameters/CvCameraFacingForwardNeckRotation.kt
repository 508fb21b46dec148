package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions
import kotlin.math.acos

/**
 * Representing head rotation by the normalized horizontal diameter of the face.
 * Face diameter (horizontal distance between both ears) of the reference packet is used for scaling.
 * To reduce the influence of trunk rotation, head rotation is defined by the difference between the angle of the normalized ear traverse and the angle of the normalized shoulder traverse.
 *
 * @exercise Forward facing neck rotation. Position detection failures will cause the angle to fall back to zero.
 *
 */
class CvCameraFacingForwardNeckRotation : VisionRomAssessment() {

    /**
     * The reference is refreshed when the exercise starts running, so the ear and shoulder widths
     * at that moment define zero rotation.
     */
    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val earReference = reference!!.getDistance(LandmarkName.CAMERA_EAR, LandmarkName.OPPOSITE_CAMERA_EAR)
        val shoulderReference = reference.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)

        // Capping at 1 keeps the ratio inside the arccosine domain, so widths larger than the
        // reference count as facing forward. For example, a ratio of 0.5 maps to 60 degrees.
        val earRat = (current.getDistance(LandmarkName.CAMERA_EAR, LandmarkName.OPPOSITE_CAMERA_EAR) / earReference).let {
            var capped = it
            if (it > 1) {
                capped = 1.0
            }
            capped
        }
        val shoulderRat = (current.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER) / shoulderReference).let {
            var capped = it
            if (it > 1) {
                capped = 1.0
            }
            capped
        }
        val earAngle = AngleConversions.fromCosine(earRat, Angle.Companion)

        val shoulderAngle = Angle.fromRadians(acos(shoulderRat))

        if(earAngle.isUndefined() || shoulderAngle.isUndefined()) {
            return Angle.ZERO
        } else {
            // Subtracting the shoulder angle removes the trunk rotation that narrows both widths
            // together.
            val diffAngle = earAngle - shoulderAngle
            val earAccVx = current.getMidpoint(LandmarkName.CAMERA_EAR).x
            val noseVx = current.getLandmark(LandmarkName.NOSE)!!.x
            // The width ratio carries no sign, so the angle is negated when the ear midpoint has a
            // greater x than the nose.
            return if(earAccVx - noseVx > 0) diffAngle.negate() else diffAngle
        }
    }

}
