/*
 * Returns a signed angle of the camera hip vector, measured from +X with +Z as the other axis,
 * then negated. For the left side the hip vector is flipped first.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvFacingSignAngleCamHipsWorldxWorldxyTaskUnit(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        // The angle sign depends on the side.
        val hips = packet.getSymmetricVector(LandmarkName.CAMERA_HIP)
        // LEFT uses the negated hip vector; every other side uses the vector as returned.
        val dirVector = if (side == BodySide.LEFT) hips.negated() else hips
        // The final negate reverses the sign that signedAngleInPlane produces, for both sides
        // alike.
        return dirVector.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z).negate()
    }

}
