/*
 * Turns the elbow and wrist landmarks into a signed rotation angle for one arm. The horizontal
 * elbow-to-wrist gap is divided by 0.85 times the upper-arm value and passed through arcsine. The
 * sign depends on the side and on which way the wrist lies from the elbow.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import kotlin.math.abs
import kotlin.math.asin

/**
 * \brief Computes the external rotation angle of the upper arm.
 *
 * The angle is the arcsine of the horizontal elbow-wrist distance over 0.85 times the upper arm's length, capped to 1.
 */
class CvCameraFacingForwardShoulderExternalRotation(val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val enlongation = current.getLimbAngle(LimbName.UPPER_ARM)
        val elbowX = current.getLandmark(LandmarkName.CAMERA_ELBOW)!!.x
        val wristX = current.getLandmark(LandmarkName.CAMERA_WRIST)!!.x
        val transversalEdge = abs(elbowX - wristX)
        // Capping the ratio at 1 keeps asin within its domain. For example, a gap of 0.3 with an
        // upper-arm value of 0.5 gives 0.3/0.425 ≈ 0.71, or about 45 degrees.
        val ratio = if (transversalEdge > enlongation * .85) 1.0 else transversalEdge / (enlongation * .85)
        val angle = Angle.fromRadians(asin(ratio))
        if (angle.isUndefined()) {
            return Angle.ZERO
        }
        // LEFT is negated when the wrist is at a larger x than the elbow, and RIGHT when it is at
        // a smaller x, so the two sides mirror each other.
        return if (side == BodySide.LEFT && wristX - elbowX > 0) {
            angle.negate()
        } else if (side == BodySide.RIGHT && wristX - elbowX < 0) {
            angle.negate()
        } else {
            angle
        }
    }

}
