/*
 * Divides the current camera shoulder-to-opposite-shoulder distance by the same distance in the
 * reference packet and converts the ratio with AngleConversions.fromRatio. The sign comes from
 * comparing the z values of SHOULDER and OPPOSITE_SHOULDER, with the comparison flipped when the
 * side is not RIGHT.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import response.AngleConversions
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Trunk rotation from the ratio of the current shoulder width to the reference one;
 * the sign comes from the depth of the shoulders.
 */
class CameraFacingForwardFullTrunkRotationBilateralAssessment(private val side: BodySide) :
    VisionRomAssessment() {

    /**
     * Asks for a reference packet that is refreshed when running starts. computeRom dereferences
     * that packet with !!, so a null reference throws NullPointerException.
     */
    override val referencePacketType get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val distance = referencePacket!!.getDistance(
            LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER
        )

        val distanceHypothetical = packet.getDistance(
            LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER
        )

        // Example: a reference width of 0.4 and a current width of 0.3 give a ratio of 0.75.
        val proportionalDifference = (distanceHypothetical / distance).toDouble()

        val angle = AngleConversions.fromRatio(proportionalDifference, Angle.Companion)

        // Undefined angles from fromRatio are returned as Angle.ZERO instead of being signed.
        if (angle.isUndefined()) {
            return Angle.ZERO
        }

        // For RIGHT, a greater opposite-shoulder z negates; for any other side, a smaller one
        // negates. Equal z leaves the angle unnegated on both branches.
        if (side == BodySide.RIGHT) {
            // The width uses the CAMERA_ shoulder landmarks, while the sign reads the plain
            // SHOULDER and OPPOSITE_SHOULDER landmarks.
            return if (packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z > packet.getLandmark(LandmarkName.SHOULDER)!!.z) {
                angle.negate()
            } else {
                angle
            }

        } else {
            return if (packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z < packet.getLandmark(LandmarkName.SHOULDER)!!.z) {
                angle.negate()
            } else {
                angle
            }
        }
    }
}
