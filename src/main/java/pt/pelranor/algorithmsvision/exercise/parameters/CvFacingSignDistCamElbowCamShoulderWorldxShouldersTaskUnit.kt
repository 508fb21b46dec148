/*
 * Returns the signed horizontal offset of the camera elbow from the camera shoulder, in shoulder
 * widths, with the sign flipped for the left side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle

class CvFacingSignDistCamElbowCamShoulderWorldxShouldersTaskUnit(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val ca = packet.getLandmark(LandmarkName.CAMERA_ELBOW)!!.x
        val cb = packet.getLandmark(LandmarkName.CAMERA_SHOULDER)!!.x
        // Shoulder width is the 2D length of the symmetric camera shoulder vector; a zero width
        // gives Infinity or NaN.
        val cc = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER).toVector2D().length()

        // The sign depends on the side.
        if (side == BodySide.LEFT) {
            return Angle.fromDegreesClamped((-(ca - cb)) / cc)
        } else {
            // Example: elbow x 0.60, shoulder x 0.50 and width 0.20 give 0.5 for RIGHT and -0.5
            // for LEFT.
            return Angle.fromDegreesClamped((ca - cb) / cc)
        }

    }

}
