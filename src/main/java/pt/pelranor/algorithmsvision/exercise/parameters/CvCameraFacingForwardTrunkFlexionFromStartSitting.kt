package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions

/**
 *
 * Trunk flexion from start for a patient in sitting position: the current trunk length is measured from the current shoulders' midpoint
 * to the reference hips' midpoint and normalized by the reference chest length.
 * When the distance between the shoulders is smaller than in the initial stance we resort to angle negation.
 */
class CvCameraFacingForwardTrunkFlexionFromStartSitting : VisionRomAssessment() {

    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val rRef = reference!!.getLimbAngle(LimbName.CHEST)
        // Trunk length runs from the current shoulder midpoint to the reference hip midpoint in
        // 2D, so the hips at the start position serve as the base.
        val rCurr = current.getMidpoint(LandmarkName.CAMERA_SHOULDER).minus(reference.getMidpoint(LandmarkName.CAMERA_HIP)).toVector2D().length()
        // Capping at 1 keeps the arccosine defined; e.g. 0.94 gives about 20 degrees.
        val r = (rCurr / rRef).let {
            if (it > 1) {1.0} else {it}
        }
        val trunkFlexion = AngleConversions.fromCosine(r, Angle.Companion)
        return if(trunkFlexion.isUndefined()) Angle.ZERO else {
            // A shoulder width narrower than at start negates the angle. An equal width keeps it
            // positive.
            return if(current.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER) <
                reference.getDistance(LandmarkName.CAMERA_SHOULDER, LandmarkName.OPPOSITE_CAMERA_SHOULDER)) trunkFlexion.negate() else trunkFlexion
        }
    }

}
