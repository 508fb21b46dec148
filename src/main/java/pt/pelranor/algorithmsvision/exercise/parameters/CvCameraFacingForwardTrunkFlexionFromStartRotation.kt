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
 * Definition of trunk flexion from standing that includes rotation.
 * The current trunk length is measured from the current shoulders' midpoint to the reference hips' midpoint and normalized by the reference chest length.
 * The sign follows the z displacement of the shoulder that moved the most since the reference packet.
 */
class CvCameraFacingForwardTrunkFlexionFromStartRotation : VisionRomAssessment() {

    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val rRef = reference!!.getLimbAngle(LimbName.CHEST)
        // The reference hip midpoint anchors the trunk base, so only shoulder movement changes the
        // 2D length.
        val rCurr = (reference.getMidpoint(LandmarkName.CAMERA_HIP).minus(current.getMidpoint(LandmarkName.CAMERA_SHOULDER)).toVector2D().length())
        // The ratio is capped at 1 for the arccosine; e.g. 0.71 maps to about 45 degrees.
        val r = (rCurr / rRef).let {
            if (it > 1) {1.0} else {it}
        }
        val trunkFlexion = AngleConversions.fromCosine(r, Angle.Companion)
        return if(trunkFlexion.isUndefined()) Angle.ZERO else {
            var shoulder_type = LandmarkName.SHOULDER
            // The sign follows whichever shoulder travelled farther since the reference. Because
            // the comparison is strict, a tie keeps the shoulder itself.
            if(current.getLandmark(LandmarkName.SHOULDER)!!.minus(reference.getLandmark(LandmarkName.SHOULDER)!!).length() < current.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!.minus(reference.getLandmark(LandmarkName.OPPOSITE_SHOULDER)!!).length()) {
                shoulder_type = LandmarkName.OPPOSITE_SHOULDER
            }
            val currZ = current.getLandmark(shoulder_type)!!.z
            val refZ = reference.getLandmark(shoulder_type)!!.z
            // A z greater than at start negates the flexion.
            return if(currZ > refZ) trunkFlexion.negate() else trunkFlexion
        }

    }

}
