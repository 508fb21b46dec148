package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.exercise.providers.RomAssessment
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import response.AngleConversions

/**
 *
 * Head inclination from the start position is defined by the ratio between the current and the reference distance from the ear to the shoulder, projected on the image plane, mapped with the inverse cosine.
 * The sign follows the vertical displacement of the nose relative to the ear, compared with the reference packet.
 *
 * @exercise Forward facing neck tilt. Position detection failures will cause the angle to fall back to zero.
 */
class CvCameraFacingForwardNeckVerticalityFromStart : VisionRomAssessment() {

    override val referencePacketType: RomAssessment.ReferencePacketType get() {
        return RomAssessment.ReferencePacketType.REFERENCE_PACKET_UPDATED_ON_START_RUNNING
    }

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        // Ear and shoulder midpoints are projected to 2D, so depth changes do not alter the
        // ear-to-shoulder length.
        val currEar = current.getMidpoint(LandmarkName.CAMERA_EAR).toVector2D()
        val refEar = reference!!.getMidpoint(LandmarkName.CAMERA_EAR).toVector2D()

        val refShould = reference.getMidpoint(LandmarkName.CAMERA_SHOULDER).toVector2D()
        val currShould = current.getMidpoint(LandmarkName.CAMERA_SHOULDER).toVector2D()

        val refD = refShould.minus(refEar).length()
        val currD = currShould.minus(currEar).length()

        // Tilting shortens the projected ear-to-shoulder length. Capping at 1 keeps the arccosine
        // defined; e.g. 0.87 maps to about 30 degrees.
        val rat = (currD / refD).let {
            if (it > 1) {1.0} else {it}
        }

        val headTilt =  AngleConversions.fromCosine(rat, Angle.Companion)
        return if(headTilt.isUndefined()) Angle.ZERO else {
            val currentNose = current.getLandmark(LandmarkName.CAMERA_NOSE)!!.toVector2D().minus(currEar)
            val refNose = reference.getLandmark(LandmarkName.CAMERA_NOSE)!!.toVector2D().minus(refEar)

            // The sign comes from the nose height relative to the ear, compared with the
            // reference: a smaller y than at start negates the tilt.
            return if(currentNose.y - refNose.y < 0) {
                headTilt.negate()
            } else {
                headTilt
            }
        }
    }

}
