/*
 * Computes a signed forearm angle and shifts it down by 90°. The first reference for
 * signedAngleInPlane is the world z direction matching the sign of the shoulder symmetric vector's
 * z. The second reference is +Y or -Y, chosen by side.
 */
package pt.pelranor.algorithmsvision.exercise.parameters

import com.alnotor.math.Angle
import com.alnotor.math.Vector3D
import pt.pelranor.algorithmsvision.body.data.BodySide
import pt.pelranor.algorithmsvision.body.data.LimbName
import pt.pelranor.algorithmsvision.exercise.providers.VisionRomAssessment
import pt.pelranor.algorithmsvision.vision.LandmarkName
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket

class CvWorldShoulderExternalRotationGlobalFacingSidewaysTaskUnit(
    private val side: BodySide,
) : VisionRomAssessment() {
    override fun computeRom(
        packet: VisionMotionPacket,
        previousPacket: VisionMotionPacket?,
    ): Angle {
        val cvChestVector = packet.getSymmetricVector(LandmarkName.SHOULDER)
        val forearm = packet.getLimbVector(LimbName.FOREARM)
        // A chest z of -0.2 selects -Z, while zero or any positive z selects +Z.
        val appropriateVector = if (cvChestVector.z < 0.0) Vector3D.MINUS_Z else Vector3D.PLUS_Z
        val direction = if (side == BodySide.LEFT) Vector3D.PLUS_Y else Vector3D.MINUS_Y
        val rawAngle =
            forearm.signedAngleInPlane(
                appropriateVector,
                direction,
            )

        // A raw angle of 120° becomes 30°, and a raw 90° becomes 0°.
        return rawAngle.minus(Angle.DEGREES_90)
    }
}
