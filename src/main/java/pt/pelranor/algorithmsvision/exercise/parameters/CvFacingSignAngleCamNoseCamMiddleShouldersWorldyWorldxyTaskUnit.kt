/*
 * Produces a signed angle of the camera nose-to-shoulder-midpoint vector. It returns zero when
 * that vector's 2D length is small relative to the eye spacing, and otherwise measures the angle
 * from +Y with a side-dependent axis.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket
import com.alnotor.math.Angle
import com.alnotor.math.Vector3D

class CvFacingSignAngleCamNoseCamMiddleShouldersWorldyWorldxyTaskUnit(private val side: BodySide) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        reference: VisionMotionPacket?
    ): Angle {
        val coordinateNoseToMiddleShoulders = packet.getMidpoint(LandmarkName.CAMERA_SHOULDER).minus(packet.getLandmark(LandmarkName.CAMERA_NOSE)!!)
        // The eye spacing comes from landmarkRelation between the opposite and same-side camera
        // eyes; only its 2D length is used below.
        val distEyes = packet.landmarkRelation(LandmarkName.OPPOSITE_CAMERA_EYE, packet.getLandmark(LandmarkName.CAMERA_EYE)!!)

        // A nose offset within half the eye distance counts as no angle.
        if (coordinateNoseToMiddleShoulders.toVector2D().length() <= (distEyes.toVector2D().length() * 0.5)) {
            // Example: an eye spacing of 0.10 sets the cutoff at 0.05. A 2D nose offset of 0.04
            // returns zero, while 0.06 goes on to the angle branch.
            return Angle.ZERO

        } else {

            // RIGHT passes -Z and every other side passes +Z as the second axis, so the two sides
            // give opposite signs for the same vector.
            if (side == BodySide.RIGHT) {
                return coordinateNoseToMiddleShoulders.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.MINUS_Z)
            } else {
                return coordinateNoseToMiddleShoulders.signedAngleInPlane(Vector3D.PLUS_Y, Vector3D.PLUS_Z)
            }
        }
    }
}
