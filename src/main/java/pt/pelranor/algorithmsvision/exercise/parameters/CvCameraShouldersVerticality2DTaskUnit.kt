/*
 * Measures the tilt of the camera-side shoulder line as its signed angle from PLUS_X with a PLUS_Z
 * normal, negated on return; the parent packet is ignored.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvCameraShouldersVerticality2DTaskUnit(
    private val side: BodySide
) : VisionRomAssessment() {
    override fun computeRom(packet: VisionMotionPacket, parent: VisionMotionPacket?): Angle {
        val camShoulderElevationRight = packet.getSymmetricVector(LandmarkName.CAMERA_SHOULDER)
            .let {
                // LEFT negates the shoulder line, reversing the direction that is measured. The
                // final negate() then flips the resulting sign for every side.
                if (side == BodySide.LEFT) it.negated() else it
            }
        return camShoulderElevationRight
            .signedAngleInPlane(Vector3D.PLUS_X, Vector3D.PLUS_Z).negate()
    }
}
