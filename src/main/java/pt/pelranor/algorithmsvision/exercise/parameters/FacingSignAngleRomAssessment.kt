/*
 * Estimates which way the head is turned from the vector between the opposite-side ear and the
 * nose. It returns a signed angle in a plane whose orientation depends on the body side, or zero
 * when that vector is too short in the image to judge. Shoulder width in 2D sets the threshold.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class FacingSignAngleRomAssessment(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(visionMotionPacket: VisionMotionPacket,
                            referencePacket: VisionMotionPacket?): Angle {
        val landmarkName = LandmarkName.CAMERA_NOSE
        val nose = visionMotionPacket.getLandmark(landmarkName)!!
        val vector = visionMotionPacket.landmarkRelation(LandmarkName.OPPOSITE_CAMERA_EAR,
                nose)
        val shoulderSize = visionMotionPacket
                .getSymmetricVector(LandmarkName.CAMERA_SHOULDER)
                .toVector2D().length()
        // Ear-to-nose vector too short compared to the shoulders to tell a facing side
        return if (vector.toVector2D().length() <= shoulderSize * 0.2) {
            // Example: with a 2D shoulder span of 0.5, any 2D ear-to-nose length up to 0.1 ends
            // here.
            Angle.ZERO
        } else {
            // The right side uses MINUS_Z as the plane normal and the left side uses PLUS_Z. With
            // the same MINUS_Y reference, the sign convention differs between the two sides.
            if (side == BodySide.RIGHT) vector.signedAngleInPlane(Vector3D.MINUS_Y, Vector3D.MINUS_Z)
            else vector.signedAngleInPlane(Vector3D.MINUS_Y, Vector3D.PLUS_Z)
        }
    }
}
