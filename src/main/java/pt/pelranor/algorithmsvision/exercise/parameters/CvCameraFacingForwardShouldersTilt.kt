package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

/**
 * \brief Computes the shoulders' tilt
 *
 * @exercise "Shoulder's Tilt" Measurement with respect to the horizontal axis.
 *
 * Left Tilt is obtained by mirroring the shoulders.
 */
class CvCameraFacingForwardShouldersTilt(val side: BodySide) : VisionRomAssessment() {

    override fun computeRom(current: VisionMotionPacket, reference: VisionMotionPacket?): Angle {
        val shouldersVector = current.getSymmetricVector(LandmarkName.CAMERA_SHOULDER)
        // Negating the vector for the left side mirrors the measurement, so both sides share one
        // sign convention.
        val shouldersVector2 = if (side == BodySide.LEFT) shouldersVector.negated() else shouldersVector
        // This is the signed angle from +X in the plane with normal +Z, negated, so a positive
        // rotation about +Z reads as negative tilt.
        return shouldersVector2.signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z).negate()
    }

}
