package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions

/**
 * Torso Inclination from standing up: defined by the normalized tilt of the trunk axis with respect to the reference trunk axis (i.e. trunk length at 0 inclination).
 *
 * - The reference packet is taken when the exercise starts running and provides the reference chest length.
 * - Trunk inclination for each frame is computed by the ratio between the current chest length projected on the image plane and the reference chest length. Whenever the resulting ratio is > 1 the value is capped to 1.
 * - That value is mapped with the inverse of the cosine function.
 * - The angle is negated when the shoulder's z is greater than in the reference packet.
 *
 */
class CvCameraFacingForwardTrunkFlexionFromStart : VisionRomAssessment() {

    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        // The reference chest length comes from the packet taken when running starts, so the
        // posture at that moment is zero flexion.
        val rRef = reference!!.getLimbAngle(LimbName.CHEST)
        // Only the 2D projection is used, so leaning toward or away from the camera shortens it.
        val rCurr = current.getLimbVector(LimbName.CHEST).toVector2D().length()
        // Capping at 1 keeps the arccosine defined; e.g. 0.5 maps to 60 degrees.
        val r = (rCurr / rRef).let {
            if (it > 1) {1.0} else {it}
        }
        val trunkFlexion = AngleConversions.fromCosine(r, Angle.Companion)
        return if(trunkFlexion.isUndefined()) Angle.ZERO else {
            val currZ = current.getLandmark(LandmarkName.SHOULDER)!!.z
            val refZ = reference.getLandmark(LandmarkName.SHOULDER)!!.z
            // The projected length has no sign, so a shoulder z greater than at start negates the
            // result.
            return if(currZ > refZ) trunkFlexion.negate() else trunkFlexion
        }
    }

}
