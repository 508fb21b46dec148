/*
 * Computes the same width ratio and angle as the side-aware bilateral assessment, but takes no
 * side. The sign always follows that class's RIGHT rule.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import response.AngleConversions
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * Trunk rotation from the ratio of the current shoulder width to the reference one;
 * the sign comes from the depth of the shoulders.
 */
class CameraFacingForwardFullTrunkRotationBilateralSignAssessment :
    VisionRomAssessment() {

    /**
     * Asks for a reference packet that is refreshed when running starts; a null one throws at the
     * !! in computeRom.
     */
    override val referencePacketType get() = RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING

    override fun computeRom(packet: VisionMotionPacket, referencePacket: VisionMotionPacket?): Angle {

        val distance = referencePacket!!.getDistance(
            LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER
        )

        val distanceHypothetical = packet.getDistance(
            LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER
        )

        // Example: a current width of 0.2 over a reference width of 0.4 gives 0.5 for fromRatio.
        val proportionalDifference = (distanceHypothetical / distance).toDouble()

        val angle = AngleConversions.fromRatio(proportionalDifference, Angle.Companion)

        // An undefined angle short-circuits to Angle.ZERO before any sign is applied.
        if (angle.isUndefined()) {
            return Angle.ZERO
        }

        // A greater opposite-shoulder z negates; equal or smaller z keeps the angle as fromRatio
        // returned it.
        return if (packet.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.z > packet.getLandmark(LandmarkName.SHOULDER)!!.z) {
            angle.negate()
        } else {
            angle
        }

    }
}
